/*
 * Dagger factory that returns a fresh ActivityTracker from each get(); the factory object itself
 * is one shared, lazily made instance.
 */
package dk.meldenia.coopplus.core.arch.dialogs;

import dagger.internal.Factory;

/**
 * Factory for {@link ActivityTracker}.
 */
public final class DialogManagerFactory implements Factory<ActivityTracker> {

    @Override
    public ActivityTracker get() {
        return createInstance();
    }

    /**
     * INSTANCE is created only when getInstance first touches this holder class.
     */
    private static final class InstanceHolder {
        private static final DialogManagerFactory INSTANCE = new DialogManagerFactory();
    }

    public static DialogManagerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityTracker createInstance() {
        return new ActivityTracker();
    }
}

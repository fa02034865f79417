/*
 * Dagger factory that builds a new OverlayManager on every get(), with nothing cached; the factory
 * itself is a lazily created singleton.
 */
package dk.meldenia.coopplus.core.arch.dialogs;

import dagger.internal.Factory;

/**
 * Factory for {@link OverlayManager}.
 */
public final class DialogHelperFactory implements Factory<OverlayManager> {

    @Override
    public OverlayManager get() {
        return createInstance();
    }

    /**
     * The holder class is loaded, and INSTANCE created, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final DialogHelperFactory INSTANCE = new DialogHelperFactory();
    }

    public static DialogHelperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OverlayManager createInstance() {
        return new OverlayManager();
    }
}

/*
 * Dagger factory for VideoViewModel, which has no dependencies, shared as one lazily created
 * instance.
 */
package dk.meldenia.coopplus.recipes.ui.details.video;

import dagger.internal.Factory;

public final class VideoViewModelFactory implements Factory<VideoViewModel> {

    private static final class InstanceHolder {
        /**
         * Created by the JVM when getInstance first touches InstanceHolder.
         */
        private static final VideoViewModelFactory INSTANCE = new VideoViewModelFactory();
    }

    @Override
    public VideoViewModel get() {
        // Each call returns a new view model.
        return provideViewModel();
    }

    public static VideoViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoViewModel provideViewModel() {
        return new VideoViewModel();
    }
}

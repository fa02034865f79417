/*
 * Dagger Android injector for SplashActivity, with a matching factory interface that creates it.
 */
package dk.meldenia.coopplus.splash;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
}

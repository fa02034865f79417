/*
 * Dagger Android injector for FcmTokenRegistrationWorker, whose Builder serves as its
 * AndroidInjector factory.
 */
package dk.meldenia.coopplus.core.notifications;

import dagger.android.AndroidInjector;

public interface FcmTokenRegistrationSubcomponent extends AndroidInjector<FcmTokenRegistrationWorker> {
  interface Builder extends AndroidInjector.Factory<FcmTokenRegistrationWorker> {}
}

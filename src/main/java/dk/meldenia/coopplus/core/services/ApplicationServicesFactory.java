/*
 * Constructs a new ForegroundTracker from the Application on each get(), since
 * provideApplicationServices calls the constructor directly. No null check is applied, because a
 * constructor cannot return null.
 */
package dk.meldenia.coopplus.core.services;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationServicesFactory implements Factory<ForegroundTracker> {
  private final Provider<Application> applicationProvider;

  public ApplicationServicesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForegroundTracker get() {
    return provideApplicationServices(applicationProvider.get());
  }

  public static ApplicationServicesFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationServicesFactory(applicationProvider);
  }

  public static ForegroundTracker provideApplicationServices(Application app) {
    return new ForegroundTracker(app);
  }
}

/*
 * Produces Co2Blob instances, combining the CO2 repository with navigation and the colour, string,
 * drawable and dimension resolvers. The six providers are stored by create or the constructor.
 * get() resolves all of them and passes them to newInstance, which invokes the Co2Blob
 * constructor, so every get() yields a separate Co2Blob.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.co2.data.Co2Repository;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.resources.DimensionResolver;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.home.HomeNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The class is final and holds only final fields, so one factory instance can serve any number of
 * get() calls.
 */
public final class CoBlobFactory implements Factory<Co2Blob> {
  private final Provider<Co2Repository> coProvider;

  private final Provider<HomeNavigator> homeProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<StringResolver> userDataProvider;

  private final Provider<DrawableResources> archEventsProvider;

  private final Provider<DimensionResolver> userProvider;

  public CoBlobFactory(
      Provider<Co2Repository> coProvider,
      Provider<HomeNavigator> homeProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<DrawableResources> archEventsProvider,
      Provider<DimensionResolver> userProvider) {
    this.coProvider = coProvider;
    this.homeProvider = homeProvider;
    this.archProvider = archProvider;
    this.userDataProvider = userDataProvider;
    this.archEventsProvider = archEventsProvider;
    this.userProvider = userProvider;
  }

  public static CoBlobFactory create(
      Provider<Co2Repository> coProvider,
      Provider<HomeNavigator> homeProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<DrawableResources> archEventsProvider,
      Provider<DimensionResolver> userProvider) {
    return new CoBlobFactory(
        coProvider, homeProvider, archProvider, userDataProvider, archEventsProvider, userProvider);
  }

  /**
   * Parameter order here fixes the order used by get() and must match the Co2Blob constructor,
   * since the values are forwarded positionally without any checks.
   */
  public static Co2Blob newInstance(
      Co2Repository co,
      HomeNavigator home,
      ColorResources arch,
      StringResolver userData,
      DrawableResources archEvents,
      DimensionResolver user) {
    return new Co2Blob(co, home, arch, userData, archEvents, user);
  }

  @Override
  public Co2Blob get() {
    // All six dependencies are resolved before construction, in the order repository, navigator,
    // colours, strings, drawables, dimensions.
    return newInstance(
        coProvider.get(),
        homeProvider.get(),
        archProvider.get(),
        userDataProvider.get(),
        archEventsProvider.get(),
        userProvider.get());
  }
}

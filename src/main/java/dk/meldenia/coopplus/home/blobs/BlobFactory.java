/*
 * Builds NorthBlobRepository instances for Dagger. The four providers are stored at construction.
 * Each get() call pulls one value from every provider and hands them to the static newInstance,
 * which calls the constructor. No instance is cached here, so every get() produces a fresh
 * repository; whether the dependencies themselves are shared depends on how their providers are
 * bound.
 */
package dk.meldenia.coopplus.home.blobs;

import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

public final class BlobFactory implements Factory<NorthBlobRepository> {
  private final Provider<DrawableResources> viewModelProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<UserSession> userProvider;

  private final Provider<Set<BlobViewModel>> itemsProvider;

  public BlobFactory(
      Provider<DrawableResources> viewModelProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<UserSession> userProvider,
      Provider<Set<BlobViewModel>> itemsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.featuresProvider = featuresProvider;
    this.userProvider = userProvider;
    this.itemsProvider = itemsProvider;
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the providers and resolves
   * nothing until get() runs.
   */
  public static BlobFactory create(
      Provider<DrawableResources> viewModelProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<UserSession> userProvider,
      Provider<Set<BlobViewModel>> itemsProvider) {
    return new BlobFactory(viewModelProvider, featuresProvider, userProvider, itemsProvider);
  }

  public static NorthBlobRepository newInstance(
      DrawableResources viewModel,
      FeatureToggles features,
      UserSession user,
      Set<BlobViewModel> items) {
    // Arguments go positionally to the constructor, so their order must stay in step with its
    // parameter list.
    return new NorthBlobRepository(viewModel, features, user, items);
  }

  @Override
  public NorthBlobRepository get() {
    return newInstance(
        viewModelProvider.get(), featuresProvider.get(), userProvider.get(), itemsProvider.get());
  }
}

/*
 * Creates ProfileWebPresenter instances from three providers, two of which supply the same
 * ProfileRepository type. get() resolves each provider once per call and forwards the results to
 * newInstance, which calls the presenter constructor. create wraps the providers in a new factory.
 */
package dk.meldenia.coopplus.profile.web;

import dk.meldenia.coopplus.profile.ProfileNavigation;
import dk.meldenia.coopplus.profile.data.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileWebViewModelFactory implements Factory<ProfileWebPresenter> {
  private final Provider<ProfileRepository> profileDataProvider;

  /**
   * Has the same type as profileDataProvider, and which binding each one resolves to is decided
   * where the factory is created.
   */
  private final Provider<ProfileRepository> secondaryProfileDataProvider;

  private final Provider<ProfileNavigation> settingsProvider;

  public ProfileWebViewModelFactory(Provider<ProfileRepository> profileDataProvider,
      Provider<ProfileRepository> secondaryProfileDataProvider,
      Provider<ProfileNavigation> settingsProvider) {
    this.profileDataProvider = profileDataProvider;
    this.secondaryProfileDataProvider = secondaryProfileDataProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfileWebPresenter get() {
    // Order matters here: the first provider's value becomes the presenter's first argument and
    // the second provider's value its second. The shared type cannot tell them apart, so swapping
    // them would compile silently.
    return newInstance(profileDataProvider.get(), secondaryProfileDataProvider.get(),
        settingsProvider.get());
  }

  public static ProfileWebViewModelFactory create(Provider<ProfileRepository> profileDataProvider,
      Provider<ProfileRepository> secondaryProfileDataProvider,
      Provider<ProfileNavigation> settingsProvider) {
    return new ProfileWebViewModelFactory(profileDataProvider, secondaryProfileDataProvider,
        settingsProvider);
  }

  public static ProfileWebPresenter newInstance(ProfileRepository profileData,
      ProfileRepository secondaryProfileData, ProfileNavigation settings) {
    return new ProfileWebPresenter(profileData, secondaryProfileData, settings);
  }
}

/*
 * Dagger factory for ContactDetailsViewModel, which takes a DialogPresenter, a ProfileRepository,
 * a TopUpRepository, a PrimeNavigator and a StringResolver. create stores the five providers. get
 * resolves each one in declaration order and passes the values to newInstance, which constructs
 * the view model directly. Each get call therefore yields a new instance, even when the
 * dependencies themselves are shared.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import javax.inject.Provider;

public final class VerificationStateProvider implements Factory<ContactDetailsViewModel> {
  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<ProfileRepository> profileProvider;

  private final Provider<TopUpRepository> topUpDataProvider;

  private final Provider<PrimeNavigator> sessionProvider;

  private final Provider<StringResolver> nemIdProvider;

  public VerificationStateProvider(Provider<DialogPresenter> dialogsProvider,
      Provider<ProfileRepository> profileProvider, Provider<TopUpRepository> topUpDataProvider,
      Provider<PrimeNavigator> sessionProvider, Provider<StringResolver> nemIdProvider) {
    this.dialogsProvider = dialogsProvider;
    this.profileProvider = profileProvider;
    this.topUpDataProvider = topUpDataProvider;
    this.sessionProvider = sessionProvider;
    this.nemIdProvider = nemIdProvider;
  }

  public static VerificationStateProvider create(Provider<DialogPresenter> dialogsProvider,
      Provider<ProfileRepository> profileProvider, Provider<TopUpRepository> topUpDataProvider,
      Provider<PrimeNavigator> sessionProvider, Provider<StringResolver> nemIdProvider) {
    return new VerificationStateProvider(dialogsProvider, profileProvider, topUpDataProvider, sessionProvider, nemIdProvider);
  }

  /**
   * Static builder for callers that hold resolved dependencies. Every parameter has a different
   * type, so swapping two arguments fails to compile rather than passing the wrong object.
   */
  public static ContactDetailsViewModel newInstance(DialogPresenter dialogs,
      ProfileRepository profileProvider, TopUpRepository topUpData, PrimeNavigator session,
      StringResolver stringResolver) {
    return new ContactDetailsViewModel(dialogs, profileProvider, topUpData, session, stringResolver);
  }

  @Override
  public ContactDetailsViewModel get() {
    // Each dependency provider is called once per get, so scoping of the dependencies is left to
    // the providers passed to create.
    return newInstance(dialogsProvider.get(), profileProvider.get(), topUpDataProvider.get(), sessionProvider.get(), nemIdProvider.get());
  }
}

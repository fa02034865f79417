/*
 * Creates ConversionViewModel from a UserSession and a FreemiumNavigator. The get method pulls one
 * value from each stored provider and hands both to newInstance, so every get call yields a new
 * view model.
 */
package dk.meldenia.coopplus.freemium.conversion;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;

import javax.inject.Provider;

public final class MembershipConversionViewModelFactory implements Factory<ConversionViewModel>   {
  private final Provider<UserSession> userProvider;
  private final Provider<FreemiumNavigator> membershipProvider;

  public MembershipConversionViewModelFactory(Provider<UserSession> userProvider,
      Provider<FreemiumNavigator> membershipProvider) {
    this.userProvider = userProvider;
    this.membershipProvider = membershipProvider;
  }

  @Override
  public ConversionViewModel get() {
    // The user session is fetched before the navigator, matching the order of the view model
    // constructor's parameters.
    return newInstance(userProvider.get(), membershipProvider.get());
  }

  public static MembershipConversionViewModelFactory create(Provider<UserSession> userProvider,
      Provider<FreemiumNavigator> membershipProvider) {
    return new MembershipConversionViewModelFactory(userProvider, membershipProvider);
  }

  /**
   * Direct construction for callers that already have both dependencies.
   */
  public static ConversionViewModel newInstance(UserSession userSession,
      FreemiumNavigator freemiumNavigator) {
    return new ConversionViewModel(userSession, freemiumNavigator);
  }
}

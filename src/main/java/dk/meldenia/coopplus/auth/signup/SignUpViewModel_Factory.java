/*
 * Creates SignUpViewModel instances from a provider of AuthenticationManager: get() fetches a
 * manager on every call and passes it to newInstance, so each call builds a new view model. create
 * wraps a provider in a new factory, and newInstance builds a view model from a manager already at
 * hand.
 */
package dk.meldenia.coopplus.auth.signup;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

public final class SignUpViewModel_Factory implements dagger.internal.Factory<SignUpViewModel> {
  private final javax.inject.Provider<AuthenticationManager> managerProvider;

  public SignUpViewModel_Factory(javax.inject.Provider<AuthenticationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(managerProvider.get());
  }

  public static SignUpViewModel_Factory create(
      javax.inject.Provider<AuthenticationManager> managerProvider) {
    return new SignUpViewModel_Factory(managerProvider);
  }

  public static SignUpViewModel newInstance(AuthenticationManager manager) {
    return new SignUpViewModel(manager);
  }
}

package dk.meldenia.coopplus.auth.signup;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

/**
 * Each get() asks the provider for a manager and builds a new SignUpViewModel.
 */
public final class SignUpViewModel_Factory implements h.b.d<SignUpViewModel> {
  private final k.a.a<AuthenticationManager> managerProvider;

  public SignUpViewModel_Factory(k.a.a<AuthenticationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared instance in
   * SignUpActivityModel_Factory.
   */
  public static SignUpViewModel_Factory create(
      k.a.a<AuthenticationManager> managerProvider) {
    return new SignUpViewModel_Factory(managerProvider);
  }

  public static SignUpViewModel newInstance(AuthenticationManager manager) {
    return new SignUpViewModel(manager);
  }
}

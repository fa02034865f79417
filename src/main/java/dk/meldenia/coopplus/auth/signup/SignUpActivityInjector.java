/*
 * Gives a SignUpActivity the Provider of SignUpWebViewModel this injector was built with by
 * assigning it to the activity's viewModelProvider field. The static injectViewModel performs the
 * same assignment for callers that hold only a provider.
 */
package dk.meldenia.coopplus.auth.signup;

public final class SignUpActivityInjector implements dagger.MembersInjector<SignUpActivity> {
    private final javax.inject.Provider<SignUpWebViewModel> viewModelProvider;

    public SignUpActivityInjector(javax.inject.Provider<SignUpWebViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(SignUpActivity instance, javax.inject.Provider<SignUpWebViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

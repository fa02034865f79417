/*
 * Assigns the Provider of SignUpViewModel it holds to a SignUpCompletedActivity's
 * viewModelProvider field. injectViewModel is static and performs the same assignment without
 * needing an injector instance.
 */
package dk.meldenia.coopplus.auth.signup;

public final class SignUpCompletedActivityInjector implements dagger.MembersInjector<SignUpCompletedActivity> {
    private final javax.inject.Provider<SignUpViewModel> viewModelProvider;

    public SignUpCompletedActivityInjector(javax.inject.Provider<SignUpViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SignUpCompletedActivity instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(SignUpCompletedActivity instance, javax.inject.Provider<SignUpViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

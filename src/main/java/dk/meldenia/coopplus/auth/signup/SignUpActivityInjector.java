package dk.meldenia.coopplus.auth.signup;

public final class SignUpActivityInjector implements dagger.MembersInjector<SignUpActivity> {
    /**
     * Keeps the provider, not an instance, for SignUpWebViewModel.
     */
    public static void injectViewModel(SignUpActivity instance, javax.inject.Provider<SignUpWebViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

package dk.meldenia.coopplus.auth.signup;

public final class SignUpActivityInjector implements h.a<SignUpActivity> {
    /**
     * Keeps the provider, not an instance, for SignUpWebViewModel.
     */
    public static void injectViewModel(SignUpActivity instance, k.a.a<SignUpWebViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

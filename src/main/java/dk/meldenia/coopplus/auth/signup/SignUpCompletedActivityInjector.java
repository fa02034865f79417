package dk.meldenia.coopplus.auth.signup;

public final class SignUpCompletedActivityInjector implements h.a<SignUpCompletedActivity> {
    /**
     * Keeps the provider, not an instance; this screen uses SignUpViewModel, not
     * SignUpWebViewModel.
     */
    public static void injectViewModel(SignUpCompletedActivity instance, k.a.a<SignUpViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

package dk.meldenia.coopplus.auth.signup;

public final class SignUpCompletedActivityInjector implements dagger.MembersInjector<SignUpCompletedActivity> {
    /**
     * Keeps the provider, not an instance; this screen uses SignUpViewModel, not
     * SignUpWebViewModel.
     */
    public static void injectViewModel(SignUpCompletedActivity instance, javax.inject.Provider<SignUpViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

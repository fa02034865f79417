package dk.meldenia.coopplus.auth.renewal;

public final class TokenRenewalActivityInjector implements dagger.MembersInjector<TokenRenewalActivity> {
    /**
     * Stores the provider itself, not a view model, so the activity can ask it for one later.
     */
    public static void injectViewModel(TokenRenewalActivity instance, javax.inject.Provider<TokenRenewalViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

/*
 * Fills a TokenRenewalActivity's viewModelProvider field with the Provider this injector was built
 * with, so the activity holds a source of TokenRenewalViewModel instances rather than one
 * instance. The static injectViewModel writes that field directly, so the field must be reachable
 * from this package.
 */
package dk.meldenia.coopplus.auth.renewal;

public final class TokenRenewalActivityInjector implements dagger.MembersInjector<TokenRenewalActivity> {
    private final javax.inject.Provider<TokenRenewalViewModel> viewModelProvider;

    public TokenRenewalActivityInjector(javax.inject.Provider<TokenRenewalViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(TokenRenewalActivity instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(TokenRenewalActivity instance, javax.inject.Provider<TokenRenewalViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}

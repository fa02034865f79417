/*
 * Gives LoginFragment a provider of LoginViewModel rather than an instance, so the fragment
 * decides when to obtain the view model.
 */
package dk.meldenia.coopplus.auth.login;

import javax.inject.Provider;

public final class LoginViewModelInjector implements dagger.MembersInjector<LoginFragment> {
    private final Provider<LoginViewModel> viewModelProvider;

    public LoginViewModelInjector(Provider<LoginViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }


    public static void injectViewModel(LoginFragment fragment, Provider<LoginViewModel> viewModelProvider) {
        // Writes the field directly, so it cannot be private and must stay visible from this
        // package.
        fragment.viewModelProvider = viewModelProvider;
    }
}

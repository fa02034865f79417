/*
 * Dagger factory that builds a SandboxMainViewModel from a SandboxNavigator supplied through an
 * injected Provider.
 */
package dk.meldenia.coopplus.sandbox.screens.main;

import dk.meldenia.coopplus.sandbox.SandboxNavigator;

public final class MainViewModelFactory implements dagger.internal.Factory<SandboxMainViewModel> {
    private final javax.inject.Provider<SandboxNavigator> provider;

    public MainViewModelFactory(javax.inject.Provider<SandboxNavigator> provider) {
        this.provider = provider;
    }

    public static MainViewModelFactory create(javax.inject.Provider<SandboxNavigator> provider) {
        return new MainViewModelFactory(provider);
    }

    public static SandboxMainViewModel newInstance(SandboxNavigator provider) {
        return new SandboxMainViewModel(provider);
    }

    @Override
    public SandboxMainViewModel get() {
        // Each get() asks the provider again and constructs a fresh view model; nothing is cached
        // here, so whether the navigator is shared depends on the provider's own binding.
        return newInstance(provider.get());
    }
}

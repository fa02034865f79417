package dk.meldenia.coopplus.sandbox.screens.main;

public final class SandboxMainFragmentInjector implements dagger.MembersInjector<SandboxMainFragment> {

    /**
     * Stores the provider itself, not a view model, so the fragment resolves it later.
     */
    public static void injectProvider(SandboxMainFragment instance, javax.inject.Provider<SandboxMainViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}

package dk.meldenia.coopplus.sandbox.screens.main;

public final class SandboxMainFragmentInjector implements h.a<SandboxMainFragment> {

    /**
     * Stores the provider itself, not a view model, so the fragment resolves it later.
     */
    public static void injectProvider(SandboxMainFragment instance, k.a.a<SandboxMainViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}

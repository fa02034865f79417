/*
 * Dagger members injector that stores a Provider of SandboxMainViewModel on a SandboxMainFragment,
 * rather than a built view model.
 */
package dk.meldenia.coopplus.sandbox.screens.main;

public final class SandboxMainFragmentInjector implements dagger.MembersInjector<SandboxMainFragment> {
    private final javax.inject.Provider<SandboxMainViewModel> provider;

    public SandboxMainFragmentInjector(javax.inject.Provider<SandboxMainViewModel> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(SandboxMainFragment instance) {
        injectProvider(instance, provider);
    }

    public static void injectProvider(SandboxMainFragment instance, javax.inject.Provider<SandboxMainViewModel> provider) {
        // The Provider itself is stored, not its value, so the fragment decides when to call get()
        // and no view model is created during injection.
        instance.viewModelProvider = provider;
    }
}

package dk.meldenia.coopplus.sandbox.screens.main;

import dk.meldenia.coopplus.sandbox.SandboxNavigator;

public final class MainViewModelFactory implements h.b.d<SandboxMainViewModel> {
    private final k.a.a<SandboxNavigator> provider;

    public MainViewModelFactory(k.a.a<SandboxNavigator> provider) {
        this.provider = provider;
    }

    public static MainViewModelFactory create(k.a.a<SandboxNavigator> provider) {
        return new MainViewModelFactory(provider);
    }

    public static SandboxMainViewModel newInstance(SandboxNavigator provider) {
        return new SandboxMainViewModel(provider);
    }

    @Override
    public SandboxMainViewModel get() {
        return newInstance(provider.get());
    }
}

/*
 * A Dagger factory that builds a new SandboxNavigator on every get call. The factory itself is a
 * single instance, created lazily when the nested holder class is first loaded.
 */
package dk.meldenia.coopplus.sandbox;

public final class SandboxModelProvider implements dagger.internal.Factory<SandboxNavigator> {
    private static final class SingletonHolder {
        private static final SandboxModelProvider INSTANCE =
                new SandboxModelProvider();
    }

    public static SandboxModelProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static SandboxNavigator newViewModel() {
        return new SandboxNavigator();
    }

    @Override
    public SandboxNavigator get() {
        return newViewModel();
    }
}

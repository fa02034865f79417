/*
 * Produces FeatureNavigator objects around a FeatureCallbacks value, which is taken from the
 * stored provider each time get() runs, so every call builds a new navigator.
 */
package dk.meldenia.coopplus.coopfood.navigation;

public final class FeatureNavigatorFactory implements dagger.internal.Factory<FeatureNavigator> {

	private final javax.inject.Provider<FeatureCallbacks> provider;

	public FeatureNavigatorFactory(javax.inject.Provider<FeatureCallbacks> provider) {
		this.provider = provider;
	}

	@Override
	public FeatureNavigator get() {
		return newInstance(provider.get());
	}

	public static FeatureNavigatorFactory create(javax.inject.Provider<FeatureCallbacks> provider) {
		return new FeatureNavigatorFactory(provider);
	}

	/**
	 * The parameter named provider holds the callbacks object itself, not a Provider.
	 */
	public static FeatureNavigator newInstance(FeatureCallbacks provider) {
		return new FeatureNavigator(provider);
	}

}

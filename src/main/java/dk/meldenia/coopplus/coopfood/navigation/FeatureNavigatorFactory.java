package dk.meldenia.coopplus.coopfood.navigation;

public final class FeatureNavigatorFactory implements h.b.d<FeatureNavigator> {

	private final k.a.a<FeatureCallbacks> provider;

	public FeatureNavigatorFactory(k.a.a<FeatureCallbacks> provider) {
		this.provider = provider;
	}

	/**
	 * Fetches the callbacks on every call and wraps them in a new FeatureNavigator, so navigators
	 * are never reused here.
	 */
	@Override
	public FeatureNavigator get() {
		return newInstance(provider.get());
	}

	public static FeatureNavigatorFactory create(k.a.a<FeatureCallbacks> provider) {
		return new FeatureNavigatorFactory(provider);
	}

	public static FeatureNavigator newInstance(FeatureCallbacks provider) {
		return new FeatureNavigator(provider);
	}

}

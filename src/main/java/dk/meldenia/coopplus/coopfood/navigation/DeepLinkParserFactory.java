/*
 * Produces DeepLinkParser objects that depend only on a StringResolver. get() resolves the stored
 * provider and passes its value to newInstance, which builds a new parser on each call.
 */
package dk.meldenia.coopplus.coopfood.navigation;

import dk.meldenia.coopplus.core.resources.StringResolver;

public final class DeepLinkParserFactory implements dagger.internal.Factory<DeepLinkParser> {

	private final javax.inject.Provider<StringResolver> coreProvider;

	public DeepLinkParserFactory(javax.inject.Provider<StringResolver> coreProvider) {

		this.coreProvider = coreProvider;
	}

	@Override
	public DeepLinkParser get() {
		return newInstance(coreProvider.get());
	}

	/**
	 * Static equivalent of the constructor.
	 */
	public static DeepLinkParserFactory create(javax.inject.Provider<StringResolver> coreProvider) {
		return new DeepLinkParserFactory(coreProvider);
	}

	public static DeepLinkParser newInstance(StringResolver resolver) {
		return new DeepLinkParser(resolver);
	}

}

package dk.meldenia.coopplus.coopfood.navigation;

import dk.meldenia.coopplus.core.resources.StringResolver;

public final class DeepLinkParserFactory implements h.b.d<DeepLinkParser> {

	private final k.a.a<StringResolver> coreProvider;

	public DeepLinkParserFactory(k.a.a<StringResolver> coreProvider) {

		this.coreProvider = coreProvider;
	}

	/**
	 * Each call fetches a StringResolver and builds a new DeepLinkParser; this class caches no
	 * parser.
	 */
	@Override
	public DeepLinkParser get() {
		return newInstance(coreProvider.get());
	}

	public static DeepLinkParserFactory create(k.a.a<StringResolver> coreProvider) {
		return new DeepLinkParserFactory(coreProvider);
	}

	/**
	 * Builds a parser directly from a resolver already held, without going through a provider.
	 */
	public static DeepLinkParser newInstance(StringResolver resolver) {
		return new DeepLinkParser(resolver);
	}

}

/*
 * Builds a PicassoImageLoader for injection from two providers, one of DrawableResources and one
 * of ResourceLookup. Both providers are kept from construction and queried on every get, the
 * DrawableResources one first, so each call yields a new loader over fresh lookups. newInstance
 * takes the two values directly.
 */
package dk.meldenia.coopplus.core.arch.helpers;

import dk.meldenia.coopplus.core.resources.ResourceLookup;

public final class ScreenControllerFactory implements dagger.internal.Factory<PicassoImageLoader> {
	private final javax.inject.Provider<DrawableResources> viewModelProvider;
	private final javax.inject.Provider<ResourceLookup> navigatorProvider;

	public ScreenControllerFactory(javax.inject.Provider<DrawableResources> viewModelProvider, javax.inject.Provider<ResourceLookup> navigatorProvider) {
		this.viewModelProvider = viewModelProvider;
		this.navigatorProvider = navigatorProvider;
	}

	public static ScreenControllerFactory create(javax.inject.Provider<DrawableResources> viewModelProvider, javax.inject.Provider<ResourceLookup> navigatorProvider) {
		return new ScreenControllerFactory(viewModelProvider, navigatorProvider);
	}

	public static PicassoImageLoader newInstance(DrawableResources viewModel, ResourceLookup navigator) {
		return new PicassoImageLoader(viewModel, navigator);
	}

	@Override
	public PicassoImageLoader get() {
		return newInstance(viewModelProvider.get(), navigatorProvider.get());
	}
}

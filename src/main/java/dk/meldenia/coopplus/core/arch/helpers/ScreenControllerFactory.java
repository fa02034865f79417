package dk.meldenia.coopplus.core.arch.helpers;

import dk.meldenia.coopplus.core.resources.ResourceLookup;

/**
 * Each get() builds a new PicassoImageLoader from the current DrawableResources and
 * ResourceLookup, in that constructor order.
 */
public final class ScreenControllerFactory implements h.b.d<PicassoImageLoader> {
	private final k.a.a<DrawableResources> viewModelProvider;
	private final k.a.a<ResourceLookup> navigatorProvider;

	public ScreenControllerFactory(k.a.a<DrawableResources> viewModelProvider, k.a.a<ResourceLookup> navigatorProvider) {
		this.viewModelProvider = viewModelProvider;
		this.navigatorProvider = navigatorProvider;
	}

	public static ScreenControllerFactory create(k.a.a<DrawableResources> viewModelProvider, k.a.a<ResourceLookup> navigatorProvider) {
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

/*
 * Abstract data-binding base for a leaflet screen that exposes a load view, a logo image, a
 * toolbar and a web view, plus the OfferDetailsViewModel variable that a subclass binds.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;
import dk.meldenia.coopplus.offers.details.leaflet.OfferDetailsViewModel;

/**
 * The constructor sets only the four views. The leaflet variable is left for the subclass:
 * LeafletDetailBinding assigns it in setLeaflet and reads it in its close callback.
 */
public abstract class LeafletBinding extends ViewDataBinding {
	// views
	public final BubbleLoadView loadView;
	public final ImageView leafletImage;
	public final ToolbarView toolbar;
	public final CoopWebView webView;
	// variables
	protected OfferDetailsViewModel leaflet;

	protected LeafletBinding(Object bindingComponent, View root, int localFieldCount, BubbleLoadView loadView, ImageView leafletImage, ToolbarView toolbar, CoopWebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.loadView = loadView;
		this.leafletImage = leafletImage;
		this.toolbar = toolbar;
		this.webView = webView;
	}
}

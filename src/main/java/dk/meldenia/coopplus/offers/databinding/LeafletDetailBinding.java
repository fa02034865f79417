/*
 * Binds an OfferDetailsViewModel to a leaflet screen: the model's logo resource goes to
 * leafletImage, its URL is loaded into the web view, and the toolbar's close action calls
 * navigateBack. Unlike the other bindings, this one observes its model. setLeaflet registers it in
 * local field slot 0, so change notifications arrive in onFieldChange. There, any change sets bit
 * 1 and a leafletUrl change sets bit 2. executeBindings snapshots and clears the mask, then uses
 * bits 1, 2 and 4 (full invalidation) to decide which views to refresh.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.core.ui.utils.WebViewUtils;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.details.leaflet.OfferDetailsViewModel;

public class LeafletDetailBinding extends LeafletBinding implements OfferClickListener.OnItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// mapBindings stores the loading_view view in slot 4, and the private constructor passes
		// it on as loadView.
		sViewsWithIds.put(R.id.loading_view, 4);
	}

	// views
    private final ConstraintLayout root;
	// listeners
    private final View.OnClickListener clickListener;
	// status bit
	private long dirtyFlags = -1L;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	public LeafletDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Only slot 0 is ever registered, by setLeaflet, so every other slot returns
				// false.
				return onLeafletChanged((OfferDetailsViewModel) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onLeafletChanged(OfferDetailsViewModel leaflet, int fieldId) {
		// Returning true tells the library the change matters, and it then schedules a rebind.
		if (fieldId == BindingIds._all) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == BindingIds.leafletUrl) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		} else {
			return false;
		}
	}

	public void setLeaflet(OfferDetailsViewModel leaflet) {
		// Registering the new model in slot 0 replaces the previous registration, so only the
		// current model's notifications reach onLeafletChanged.
		updateRegistration(0, leaflet);
		this.leaflet = leaflet;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long j2;
		String leafletUrl;
		synchronized (this) {
			j2 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		int logoResId = 0;
		OfferDetailsViewModel leaflet = this.leaflet;
		// Mask 7 covers bits 1, 2 and 4. For example, a leafletUrl notification leaves the mask at
		// 2: 2 & 7 is nonzero, so the URL is reloaded, but 2 & 5 is 0, so the logo is left alone.
		if ((j2 & 7) != 0) {
			if ((j2 & 5) != 0 && leaflet != null) {
				logoResId = leaflet.getLogoResId();
			}
			// A null model gives a null URL, which is still passed to loadUrlWithHeaders below.
			leafletUrl = (leaflet != null) ? leaflet.getLeafletUrl() : null;
		} else {
			leafletUrl = null;
		}
		if ((j2 & 5) != 0) {
			ViewUtils.setImageResourceIfSet(this.leafletImage, logoResId);
		}
		if ((j2 & 4) != 0) {
			// Only invalidateAll sets bit 4, so the close listener is attached after construction
			// and not on every model change.
			this.toolbar.setOnClose(this.clickListener);
		}
		if ((j2 & 7) != 0) {
			WebViewUtils.loadUrlWithHeaders(this.webView, leafletUrl, null);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Here the full-invalidation bit is 4 rather than 2, because bit 2 already means the
			// URL changed.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BindingIds.viewModel == variableId) {
			setLeaflet((OfferDetailsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void onItemClick(int position, View v2) {
		// Reads the model when the click happens; nothing happens while no model is set.
		if (this.leaflet != null) {
			this.leaflet.navigateBack();
		}
	}

	private LeafletDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 1 reserves slot 0 for the observed model. Slots 4, 2, 1 and 3 become
		// loadView, leafletImage, toolbar and webView.
		super(bindingComponent, root, 1, (BubbleLoadView) bindings[4], (ImageView) bindings[2], (ToolbarView) bindings[1], (CoopWebView) bindings[3]);
		this.leafletImage.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.toolbar.setTag(null);
		this.webView.setTag(null);
		setRootTag(root);
		this.clickListener = new OfferClickListener(this, 1);
		invalidateAll();
	}
}

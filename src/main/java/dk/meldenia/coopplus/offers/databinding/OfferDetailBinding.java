/*
 * Binds one OfferState to a detailed offer layout built from plain views plus three included
 * layouts that act as child bindings. setOffer stores the state and sets bit 1, while
 * invalidateAll sets bit 2 and also invalidates each child. When either bit is set,
 * executeBindings reads every OfferState value at once, writes texts, visibilities, a badge
 * resource and an image URL, and hands the same state to each child. It then always runs the
 * children's pending bindings, so the children update in the same pass. hasPendingBindings reports
 * work if this binding or any child has some.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.TruncatedTextView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.model.OfferState;

public class OfferDetailBinding extends OfferBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Sized to the 18 binding slots, 0 to 17, that mapBindings fills.
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		// Each include maps an include inside a parent slot to a child slot: offer_price_layout in
		// slot 5 (offerContainer) becomes slot 14, the saving statement layout in slot 12 becomes
		// 15, and the counter splash layout in slot 13 becomes 16.
		sIncludes.setIncludes(5, new String[]{"offer_price_layout"}, new int[]{14}, new int[]{R.layout.offer_price_layout});
		sIncludes.setIncludes(12, new String[]{"offer_saving_statement_splash_layout"}, new int[]{15}, new int[]{R.layout.offer_saving_statement_splash_layout});
		sIncludes.setIncludes(13, new String[]{"offer_counter_splash_layout"}, new int[]{16}, new int[]{R.layout.offer_counter_splash_layout});
		sViewsWithIds = new SparseIntArray();
		// offer_image_halfway is found by id into slot 17 and passed to the superclass as the
		// Space argument.
		sViewsWithIds.put(R.id.offer_image_halfway, 17);
	}

	// views
    private final LinearLayout container;
    private final LinearLayout summaryContainer;
    private final TextView priceLabel;
    private final FrameLayout leftPanel;
    private final AbstractOfferBinding priceLayout;
    private final FrameLayout rightPanel;
    private final OfferBindingBase savingStatement;
    private final TextView priceText;
    private final TextView oldPriceText;
    private final View divider;
    private final OfferPriceBinding counterSplash;
    private final ImageView badgeImage;
    private final TextView subtitleText;
    private final TextView descriptionText;
    private final TruncatedTextView titleText;
	// status bit
	private long dirtyFlags = -1L;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// The children are checked after this binding's own mask, outside the lock. Any child with
		// pending work makes the whole binding pending.
		if (this.counterSplash.hasPendingBindings()) {
			return true;
		}
		if (this.priceLayout.hasPendingBindings()) {
			return true;
		}
		if (this.savingStatement.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public OfferDetailBinding(DataBindingComponent bindingComponent, View root) {
		// Slot count 18 has to match the IncludedLayouts size and the highest index read in the
		// private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setOffer(OfferState offer) {
		this.offer = offer;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		String imageUrl;
		String category;
		String price;
		String title;
		int imageResId;
		String subtitleUrl;
		boolean showRightPanel;
		boolean showLeftPanel;
		String brand;
		String link;
		boolean isLink;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		OfferState offer = this.offer;
		boolean showPriceLabel = false;
		// For example, after construction the mask is 2, and 2 & 3 is nonzero, so every value is
		// read from the current offer; while it is still null, all views are cleared.
		long j2 = dirtyFlags & 3L;
		boolean offerImageVisible = false;
		if (j2 != 0) {
			if (offer != null) {
				// Each getter feeds one view as written: getCategory loads offerImage by URL,
				// getDetail fills priceText, getPrice2 fills oldPriceText, getBrand fills
				// priceLabel, getTitle fills titleText, getBadgeCount sets the badgeImage
				// resource, getImageUrl4 fills subtitleText and getDeepLink fills descriptionText.
				imageUrl = offer.getCategory();
				category = offer.getDetail();
				price = offer.getPrice2();
				brand = offer.getBrand();
				showLeftPanel = offer.isPromoted();
				link = offer.getDeepLink();
				title = offer.getTitle();
				imageResId = offer.getBadgeCount();
				showRightPanel = offer.isActive();
				subtitleUrl = offer.getImageUrl4();
				// isBookmarked controls the visibility of both summaryContainer and divider.
				showPriceLabel = offer.isBookmarked();
			} else {
				imageUrl = null;
				category = null;
				price = null;
				brand = null;
				link = null;
				title = null;
				imageResId = 0;
				showRightPanel = false;
				subtitleUrl = null;
				showLeftPanel = false;
				showPriceLabel = false;
			}
			// descriptionText and subtitleText are shown only when their text is non-null, so a
			// null offer hides both.
			isLink = link != null;
			offerImageVisible = subtitleUrl != null;
		} else {
			// These defaults are never written to views, because every write below sits under the
			// same j2 test; they only give every local a definite value.
			imageUrl = null;
			category = null;
			price = null;
			brand = null;
			link = null;
			title = null;
			imageResId = 0;
			showRightPanel = false;
			subtitleUrl = null;
			showLeftPanel = false;
			showPriceLabel = false;
			isLink = false;
		}
		if (j2 != 0) {
			ViewUtils.setVisible(this.summaryContainer, showPriceLabel);
			TextViewBindingAdapter.setText(this.priceLabel, brand);
			// isPromoted controls both priceLabel and rightPanel, while isActive controls
			// leftPanel.
			ViewUtils.setVisible(this.priceLabel, showLeftPanel);
			ViewUtils.setVisible(this.leftPanel, showRightPanel);
			// The children receive the same state, null included, and apply it when
			// executeBindingsOn runs below.
			this.priceLayout.setViewModel(offer);
			ViewUtils.setVisible(this.rightPanel, showLeftPanel);
			this.savingStatement.setViewModel(offer);
			TextViewBindingAdapter.setText(this.priceText, category);
			TextViewBindingAdapter.setText(this.oldPriceText, price);
			ViewUtils.setVisible(this.divider, showPriceLabel);
			this.counterSplash.setItem(offer);
			ViewUtils.setImageResourceIfSet(this.badgeImage, imageResId);
			TextViewBindingAdapter.setText(this.subtitleText, subtitleUrl);
			ViewUtils.setVisible(this.subtitleText, offerImageVisible);
			TextViewBindingAdapter.setText(this.descriptionText, link);
			ViewUtils.setVisible(this.descriptionText, isLink);
			TextViewBindingAdapter.setText(this.titleText, title);
			PicassoImageLoader.loadUrl(this.offerImage, imageUrl);
		}
		// Runs on every pass, even when this binding had no dirty bits, so a child that changed on
		// its own still updates here.
		ViewDataBinding.executeBindingsOn(counterSplash);
		ViewDataBinding.executeBindingsOn(priceLayout);
		ViewDataBinding.executeBindingsOn(savingStatement);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		// Invalidating the children as well makes the whole tree rebind in the next pass.
		this.counterSplash.invalidateAll();
		this.priceLayout.invalidateAll();
		this.savingStatement.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BindingIds.viewModel == variableId) {
			setOffer((OfferState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 5, 11 and 17 go to the superclass as offerContainer, offerImage and the Space.
		super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ImageView) bindings[11], (Space) bindings[17]);
		this.offerContainer.setTag(null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.summaryContainer = (LinearLayout) bindings[1];
		this.summaryContainer.setTag(null);
		this.priceLabel = (TextView) bindings[10];
		this.priceLabel.setTag(null);
		this.leftPanel = (FrameLayout) bindings[12];
		this.leftPanel.setTag(null);
		// Per sIncludes, slot 15 holds the saving statement layout's binding, slot 16 the counter
		// splash layout's and slot 14 the offer_price_layout's.
		this.priceLayout = (AbstractOfferBinding) bindings[15];
		// setContainedBinding ties the child to this binding, so the child's rebind requests go
		// through this binding's pass instead of running on their own.
		setContainedBinding(this.priceLayout);
		this.rightPanel = (FrameLayout) bindings[13];
		this.rightPanel.setTag(null);
		this.savingStatement = (OfferBindingBase) bindings[16];
		setContainedBinding(this.savingStatement);
		this.priceText = (TextView) bindings[2];
		this.priceText.setTag(null);
		this.oldPriceText = (TextView) bindings[3];
		this.oldPriceText.setTag(null);
		this.divider = (View) bindings[4];
		this.divider.setTag(null);
		this.counterSplash = (OfferPriceBinding) bindings[14];
		setContainedBinding(this.counterSplash);
		this.badgeImage = (ImageView) bindings[6];
		this.badgeImage.setTag(null);
		this.subtitleText = (TextView) bindings[7];
		this.subtitleText.setTag(null);
		this.descriptionText = (TextView) bindings[8];
		this.descriptionText.setTag(null);
		this.titleText = (TruncatedTextView) bindings[9];
		this.titleText.setTag(null);
		this.offerImage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}

/*
 * Binds an OfferDetailItem to an offer card. Store name, description, title, brand, price and
 * image go into their views, the item's color styles the two buttons, and flags decide which views
 * are visible. Three click listeners are created once in the constructor and attached on the first
 * bind. Clicks land in onItemClick, which forwards them to the item held at click time. Setting an
 * item or invalidating sets bits in mDirtyFlags and requests a rebind, and executeBindings clears
 * those bits under the lock and updates only the views they select.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.TruncatedTextView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferDetailItem;

public class OfferChainItemBinding extends OfferLocalListItemBinding implements OfferClickListener.OnItemClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// variables
	private long mDirtyFlags = -1L;
	// views
	private final ConstraintLayout mboundView0;
	// click listeners, source ids: 1 = card, 2 = primary button, 3 = secondary button
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback1;
	private final View.OnClickListener mCallback2;

	static {
		// base and buttons_barrier have ids but no binding tags, so they take slots 10 and 11 of
		// the twelve, after the tagged views.
		sViewsWithIds.put(R.id.base, 10);
		sViewsWithIds.put(R.id.buttons_barrier, 11);
	}

	public OfferChainItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	/**
	 * Writes the superclass item field that executeBindings and onItemClick read, then sets bit
	 * 0x1. Without that bit the requested rebind would match no mask and update nothing.
	 */
	public void setItem(OfferDetailItem Item) {
		this.item = Item;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.variable);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OfferDetailItem item = this.item;

		String itemImageUrl = null;
		String itemStoreName = null;
		String itemTitle = null;
		String itemDescription = null;
		String itemBrand = null;
		Float itemPrice = null;
		boolean itemIsAddedToList = false;
		boolean itemIsSale = false;
		boolean itemIsSpecial = false;
		int itemColor = 0;
		boolean itemBrandNotNull = false;
		boolean itemNotAddedToList = false;

		// Mask 0x3 covers a new item (0x1) and a full invalidation (0x2). With a null item every
		// string and the price stay null, the color is 0 and all flags are false. In that case the
		// secondary button shows, and the primary button, amount, subtitle and footer are hidden.
		if ((dirtyFlags & 0x3L) != 0) {
			if (item != null) {
				itemIsAddedToList = item.getAddedToList();
				itemIsSale = item.getSale();
				itemColor = item.getColor();
				itemImageUrl = item.getImageUrl();
				itemStoreName = item.getStoreName();
				itemTitle = item.getTitle();
				itemIsSpecial = item.getSpecial();
				itemDescription = item.getDescription();
				itemBrand = item.getBrand();
				itemPrice = item.getPrice();
			}
			itemBrandNotNull = itemBrand != null;
			itemNotAddedToList = !itemIsAddedToList;
		}

		// Only bit 0x2 reattaches the listeners, and only invalidateAll sets that bit. The
		// listeners never change, so a new item needs no reattachment.
		if ((dirtyFlags & 0x2L) != 0) {
			this.cardView.setOnClickListener(mCallback1);
			this.primaryButton.setOnClickListener(mCallback2);
			this.secondaryButton.setOnClickListener(mCallback3);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// background tint lists need API 21
			if (getBuildSdkInt() >= 21) {
				this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemColor));
			}
			// Exactly one of the two buttons is visible: the primary one when the item is on the
			// list, and the secondary one when it is not.
			ViewUtils.setVisible(this.primaryButton, itemIsAddedToList);
			ViewUtils.setStrokeColor(this.secondaryButton, itemColor);
			this.secondaryButton.setTextColor(itemColor);
			ViewUtils.setVisible(this.secondaryButton, itemNotAddedToList);
			TextViewBindingAdapter.setText(this.titleText, itemStoreName);
			ViewUtils.setVisible(this.amountText, itemIsSale);
			// The price is passed even while amountText is hidden, including null when the item is
			// null.
			this.amountText.setAmount(itemPrice);
			PicassoImageLoader.loadUrl(this.iconView, itemImageUrl);
			TextViewBindingAdapter.setText(this.subtitleText, itemDescription);
			ViewUtils.setVisible(this.subtitleText, itemIsSpecial);
			TextViewBindingAdapter.setText(this.descriptionText, itemTitle);
			TextViewBindingAdapter.setText(this.footerText, itemBrand);
			// footerText shows only for a non-null brand, so an empty brand string still counts as
			// present.
			ViewUtils.setVisible(this.footerText, itemBrandNotNull);
		}
	}

	@Override
	public final void onItemClick(int mSourceId, View callbackArg_0) {
		// Reads the item field at click time, so a click after setItem acts on the newest item. A
		// null item makes the click do nothing, and an unknown source id matches no case and does
		// nothing.
		switch (mSourceId) {
			case 1: {
				OfferDetailItem item1 = item;
				if (item1 != null) {
					item1.clickItem();
				}
				break;
			}
			// Cases 2 and 3 make the same call, so both buttons lead to clickAddToShoppingList on
			// the item.
			case 2: {
				OfferDetailItem item2 = item;
				if (item2 != null) {
					item2.clickAddToShoppingList();
				}
				break;
			}
			case 3: {
				OfferDetailItem item3 = item;
				if (item3 != null) {
					item3.clickAddToShoppingList();
				}
				break;
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than merges, because bit 0x2 on its own triggers both the listener
			// block and the data block.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.variable == variableId) {
			setItem((OfferDetailItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private OfferChainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type found at that slot. A layout whose view types differ
		// makes construction throw ClassCastException.
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[10]
			, (Barrier) bindings[11]
			, (CardView) bindings[1]
			, (Button) bindings[8]
			, (Button) bindings[9]
			, (TextView) bindings[2]
			, (MoneyTextView) bindings[6]
			, (ImageView) bindings[4]
			, (TextView) bindings[7]
			, (TruncatedTextView) bindings[5]
			, (TextView) bindings[3]
			);
		this.cardView.setTag(null);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.titleText.setTag(null);
		this.amountText.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.iconView.setTag(null);
		this.subtitleText.setTag(null);
		this.descriptionText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback3 = new OfferClickListener(this, 3);
		mCallback1 = new OfferClickListener(this, 1);
		mCallback2 = new OfferClickListener(this, 2);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because the local field count is 0 and no observable is registered.
		return false;
	}
}

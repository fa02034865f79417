/*
 * Binds an expanded flag and a WineInformationConfig to two views. A LinearLayout container
 * receives the product's wine ratings, and a divider's visibility follows the flag. Each setter
 * records its value and marks its own dirty bit, and executeBindings later applies only the parts
 * those bits select. No observable fields are registered, so updates arrive only through the
 * setters or setVariable.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProductDividerBindingImpl extends ProductDetailsBindingBase  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Both views are found through layout tags, which is why bindings holds two entries and the
	 * constructor clears each tag.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	// views
	private final dk.meldenia.coopplus.core.ui.DividerView divider;
	// runtime
	private long mDirtyFlags = -1L;

	public ProductDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
		this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 2,
				sIncludes, sViewsWithIds));
	}
	private ProductDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
		super(bindingComponent, v, 0
				, (android.widget.LinearLayout) bindings[0]
				);
		this.divider = (dk.meldenia.coopplus.core.ui.DividerView) bindings[1];
		this.divider.setTag(null);
		this.container.setTag(null);
		setRootTag(v);
		// Invalidate
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 marks a full rebind. It is part of both masks, 0x5 and 0x6, so both the
			// divider and the ratings are applied.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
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
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false. A wrong value type for a known id throws ClassCastException
		// from the cast.
		if (dk.meldenia.coopplus.coopfood.FoodCodes.expanded == variableId) {
			setExpanded((java.lang.Boolean) variable);
		}
		else if (dk.meldenia.coopplus.coopfood.FoodCodes.product == variableId) {
			setProduct((dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setExpanded(java.lang.Boolean Expanded) {
		this.expanded = Expanded;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.expanded);
		super.requestRebind();
	}
	@Override
	public void setProduct(dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig Product) {
		this.product = Product;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.product);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		java.lang.Boolean expanded = this.expanded;
		boolean expandedBoolean = false;
		java.util.List<dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating> productRatings = null;
		dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig product = this.product;


		// safeUnbox turns a null Boolean into false, so setExpanded(null) hides the divider.
		if ((dirtyFlags & 0x5L) != 0) {

			// read androidx.databinding.ViewDataBinding.safeUnbox(Expanded)
			expandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			if (product != null) {
				// read Product.ratings
				productRatings = product.getRatings();
			}
		}
		// Example: setExpanded(TRUE) alone leaves flags 0x1. 0x5 & 0x1 is nonzero, so the divider
		// is shown, while 0x6 & 0x1 is zero, so the ratings are not rebound.
		if ((dirtyFlags & 0x5L) != 0) {
			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.divider, expandedBoolean);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// A null product passes null ratings to bindWineProducts.
			dk.meldenia.coopplus.coopfood.ViewBindings.bindWineProducts(this.container, productRatings);
		}
	}
	/* flag mapping
		flag 0 (0x1L): Expanded
		flag 1 (0x2L): Product
	flag mapping end*/
}

/*
 * Binds one StoreOptionsSelectorView.OptionItem to a clickable TextView that shows the option's
 * title and left icon and carries its id as the view tag. setOption stores the item in the
 * inherited special field and marks bit 0x1. executeBindings reads the item's values when that bit
 * or the full-rebind bit 0x2 is set. A click goes through ClickListener into onItemClick, which
 * asks the current option to select itself.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.clicks.ClickListener;

public class StoreOptionsSelectorBindingImpl extends StoreOptionItemBinding implements ClickListener.ItemClickHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The root TextView is the only view and is found through its layout tag, so no id table is
	 * needed.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	// views
	private final TextView textView;
	// listeners
	private final android.view.View.OnClickListener clickListener;
	// runtime
	private long mDirtyFlags = -1L;

	public StoreOptionsSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
		this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 1,
				sIncludes, sViewsWithIds));
	}
	private StoreOptionsSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
		super(bindingComponent, v, 0
				);
		this.textView = (android.widget.TextView) bindings[0];
		this.textView.setTag(null);
		setRootTag(v);
		// listeners
		clickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
		// Invalidate
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
			setOption((dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView.OptionItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOption(dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView.OptionItem Option) {
		// setVariable routes the viewModel id here, so both entry points share the same dirty bit.
		this.special = Option;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		int optionIconRes = 0;
		int optionOptionId = 0;
		java.lang.String optionTitle = null;
		int javaLangIntegerValueOf = 0;
		dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView.OptionItem option = this.special;

		if ((dirtyFlags & 0x3L) != 0) {
			if (option != null) {
				// read Option.iconRes
				optionIconRes = option.getIconRes();
				// read Option.optionId
				optionOptionId = option.getOptionId();
				// read Option.title
				optionTitle = option.getTitle();
				// read Integer.valueOf(Option.optionId)
				javaLangIntegerValueOf = java.lang.Integer.valueOf(optionOptionId);
			}
		}
		// Only a full rebind (0x2) attaches the listener. setOption alone leaves the existing
		// listener in place.
		if ((dirtyFlags & 0x2L) != 0) {
			this.textView.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// The id is boxed, unboxed into an int and reboxed by setTag, so the tag ends up as an
			// Integer equal to optionId; an option with id 3 leaves tag 3. With a null option the
			// defaults apply: tag 0, null text and icon resource 0.
			this.textView.setTag(javaLangIntegerValueOf);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, optionTitle);
			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setLeftDrawableRes(this.textView, optionIconRes);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int position, android.view.View view) {
		// localize variables for thread safety
		boolean optionJavaLangObjectNull = false;
		// The position is ignored, so the id given to the listener does not change the action.
		dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView.OptionItem option = this.special;

		// Option != null
		optionJavaLangObjectNull = (option) != (null);
		// A click before any option is set, or after null is set, does nothing.
		if (optionJavaLangObjectNull) {
			option.select();
		}
	}
	/* flag mapping
		flag 0 (0x1L): Option
		flag 1 (0x2L): android.databinding.oneWay
	flag mapping end*/
}

/*
 * Binds an IntPairItem to a header with two text views, with getFirst filling countText and
 * getSecond filling savingText. setOverview stores the item in the inherited viewModel field and
 * sets bit 1, while invalidateAll sets bit 2. executeBindings snapshots and clears the mask under
 * the lock and applies both texts when either bit is set.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.overview.items.IntPairItem;

public class OverviewCountBinding extends OfferPrintedListHeaderBinding  {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * mapBindings collects the three tagged views, the container and the two texts, into slots 0
	 * to 2 without any id lookup.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	// views
    private final LinearLayout container;
    private final TextView countText;
    private final TextView savingText;
	// status bit
	private long dirtyFlags = -1L;
	/**
	 * dirtyFlags starts at -1, so this returns true until the first pass.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	public OverviewCountBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setOverview(IntPairItem overview) {
		this.viewModel = overview;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		IntPairItem overview = this.viewModel;
		int numOfDeals = 0;
		long j2 = dirtyFlags & 3L;
		int savingText;
		// A null item leaves both ids at 0. Without bit 1 or 2 the ids are not used at all,
		// because the writes below are skipped.
		if (j2 != 0 && overview != null) {
			savingText = overview.getSecond();
			numOfDeals = overview.getFirst();
		} else {
			savingText = 0;
		}
		// For example, after construction the mask is 2, so both texts are set from whatever item
		// is current.
		if ((dirtyFlags & 3) != 0) {
			// both values are string resource ids
			this.countText.setText(numOfDeals);
			// The local int savingText shadows the field, so this.savingText is needed to reach
			// the view.
			this.savingText.setText(savingText);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BindingIds.viewModel == variableId) {
			// An argument that is not an IntPairItem makes the cast throw ClassCastException.
			setOverview((IntPairItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private OverviewCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 0 means nothing is observed, which matches onFieldChange always
		// returning false.
		super(bindingComponent, root, 0);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.countText = (TextView) bindings[1];
		this.countText.setTag(null);
		this.savingText = (TextView) bindings[2];
		this.savingText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}

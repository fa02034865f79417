/*
 * Binds a ProductChangesViewModel to a screen with a list of change items, a loading indicator and
 * two buttons. setChanges registers the model as observable slot 0 and marks it dirty. Property
 * changes reported through onFieldChange set further bits in mDirtyFlags. executeBindings consumes
 * those bits and pushes only the affected values into the views. The two click listeners call back
 * into onItemClick with their numeric id, which forwards to the view model's close or reserve
 * action.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;

public class BasketChangesBindingImpl extends BasketChangesBindingBase implements ClickListener.ItemClickHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.topbar, 5);
		sViewsWithIds.put(R.id.header, 6);
		sViewsWithIds.put(R.id.subheader, 7);
		sViewsWithIds.put(R.id.button_container, 8);
	}
	// views
	private final ConstraintLayout rootLayout;
	// listeners
	private final android.view.View.OnClickListener increaseListener;
	private final android.view.View.OnClickListener decreaseListener;
	// runtime
	private long mDirtyFlags = -1L;

	public BasketChangesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
		this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 9,
				sIncludes, sViewsWithIds));
	}
	private BasketChangesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
		super(bindingComponent, v, 1
				, (android.widget.Button) bindings[3]
				, (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[4]
				, (android.widget.LinearLayout) bindings[8]
				, (android.widget.Button) bindings[2]
				, (android.widget.TextView) bindings[6]
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
				, (android.widget.TextView) bindings[7]
				, (android.widget.LinearLayout) bindings[5]
				);
		this.primaryButton.setTag(null);
		this.loadingView.setTag(null);
		this.secondaryButton.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.changesList.setTag(null);
		setRootTag(v);
		// listeners
		increaseListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
		// The ids 1 and 2 given to the listeners are the positions onItemClick switches on: id 1
		// calls onCloseClick and id 2 calls onReserveClick.
		decreaseListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 2);
		// Invalidate
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. Bit 0x8 alone is enough because every mask in
			// executeBindings includes it, so a full pass rebinds the listeners, the adapter and
			// both data values.
			mDirtyFlags = 0x8L;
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
			case 0 :
				// Only slot 0 is ever registered, by setChanges. A true result is what makes the
				// base class schedule a rebind for the reported change.
				return onChangesChanged((dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangesChanged(dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel Changes, int fieldId) {
		// FoodCodes.all marks the whole model dirty (0x1). changeItems and loading set only their
		// own bit, so the next pass touches one view. Any other field id returns false and is
		// ignored.
		if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.changeItems) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.loading) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only the viewModel id is accepted. A value of another type throws ClassCastException
		// from the cast.
		if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
			setChanges((dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setChanges(dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel Changes) {
		// Registration comes before the field is stored, so the new model reports its changes
		// under slot 0. With null, the next pass binds a hidden loader and null items.
		updateRegistration(0, Changes);
		this.mChanges = Changes;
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
			// The flags are read and cleared under the lock, so bits set by another thread during
			// this pass survive for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		java.util.List<dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel.ProductChangeItem> changesChangeItems = null;
		boolean changesIsLoading = false;
		dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel Changes = this.mChanges;

		if ((dirtyFlags & 0xfL) != 0) {
			// Mask 0xd is 0x1|0x4|0x8, so isLoading is reread when the model changes, its loading
			// field changes or everything is invalidated. For example, a changeItems-only event
			// gives flags 0x2, and both this read and the loader update are skipped.
			if ((dirtyFlags & 0xdL) != 0) {
				// changes != null
				if (Changes != null) {
					changesIsLoading = Changes.isLoading();
				}
			}
			if ((dirtyFlags & 0xbL) != 0) {
				// changes != null
				if (Changes != null) {
					changesChangeItems = Changes.getChangeItems();
				}
			}
		}
		// Each invalidateAll installs a freshly created adapter here. primaryButton gets the id-2
		// listener (reserve) and secondaryButton gets the id-1 listener (close).
		if ((dirtyFlags & 0x8L) != 0) {
			this.primaryButton.setOnClickListener(this.decreaseListener);
			this.secondaryButton.setOnClickListener(this.increaseListener);
			this.changesList.setAdapter(dk.meldenia.coopplus.coopfood.basket.changes.ProductChangeItemDelegate.create());
		}
		if ((dirtyFlags & 0xdL) != 0) {
			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, changesIsLoading);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.changesList, changesChangeItems);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int position, android.view.View view) {
		switch (position) {
			case 1: {
				// localize variables for thread safety
				boolean changesJavaLangObjectNull = false;
				dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel Changes = this.mChanges;

				// Changes != null
				changesJavaLangObjectNull = (Changes) != (null);
				if (changesJavaLangObjectNull) {
					Changes.onCloseClick();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				boolean changesJavaLangObjectNull = false;
				dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel Changes = this.mChanges;

				// Changes != null
				changesJavaLangObjectNull = (Changes) != (null);
				if (changesJavaLangObjectNull) {
					Changes.onReserveClick();
				}
				break;
			}
			default:
				break;
		}
	}
	/* flag mapping
		flag 0 (0x1L): changes
		flag 1 (0x2L): Changes.changeItems
		flag 2 (0x4L): Changes.isLoading()
	flag mapping end*/
}

/*
 * Binds one collapsible item to a row whose label shows toggle text with a right-hand drawable,
 * and toggles the item when the label is clicked. setState registers the item as observed field 0,
 * so its property changes set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits under the lock and updates only the affected label values.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.ActionIds;
import dk.meldenia.coopplus.core.arch.list.CollapsibleItem;
import dk.meldenia.coopplus.core.arch.listeners.ItemClickListener;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ActionItemBinding extends SeeMoreBinding implements ItemClickListener.ClickCallback {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private final FrameLayout frame;
	private final TextView label;
	/**
	 * Bits: 0x1 means the item was replaced or all its properties changed, 0x2 the text resource,
	 * 0x4 the icon resource, and 0x8 a full rebind. The field is read and written only under
	 * synchronized(this).
	 */
	private long mDirtyFlags = -1;

	private final View.OnClickListener clickListener;

	public ActionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		this.frame = (FrameLayout) bindings[0];
		this.frame.setTag(null);
		this.label = (TextView) bindings[1];
		this.label.setTag(null);

		setRootTag(root);

		// The index 1 comes back as the first onClick2 argument, which onClick2 does not read.
		clickListener = new ItemClickListener(this, 1);
		invalidateAll();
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
			// Sets just the full-rebind bit, so the next pass reattaches the click listener.
			// Because 0x8 lies in both masks 0xb and 0xd, that pass also resets the text and the
			// drawable.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (ActionIds.viewModel == variableId) {
			setState((CollapsibleItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setState(@Nullable CollapsibleItem state) {
		updateRegistration(0, state);
		this.state = state;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(ActionIds.state);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onStateFieldChanged((CollapsibleItem) object, fieldId);
		}
		return false;
	}

	private boolean onStateFieldChanged(CollapsibleItem State, int fieldId) {
		if (fieldId == ActionIds.all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == ActionIds.textRes) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == ActionIds.iconRes) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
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
		int StateIconRes = 0;
		CollapsibleItem State = state;
		int StateToggleTextRes = 0;
		if ((dirtyFlags & 0xfL) != 0) {

			// Example: an iconRes change sets 0x4. Since 0x4 & 0xd is nonzero the icon is reread,
			// while 0x4 & 0xb is zero so the text stays as it is.
			if ((dirtyFlags & 0xdL) != 0) {
				// With no item bound, both resource ids stay 0.
				if (State != null) {

					StateIconRes = State.getIconRes();
				}
			}
			if ((dirtyFlags & 0xbL) != 0) {
				if (State != null) {
					StateToggleTextRes = State.getToggleTextRes();
				}
			}
		}
		if ((dirtyFlags & 0x8L) != 0) {
			this.label.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			this.label.setText(StateToggleTextRes);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			ViewUtils.setRightDrawableRes(this.label, StateIconRes);
		}
	}

	@Override
	public final void onClick2(int _internalCallbackViewIndex, View callbackArg_0) {
		// Reads the item at click time, so a click toggles whichever item is bound now; with none
		// bound the click does nothing.
		final CollapsibleItem State = state;


		boolean ifState = (State != null);
		if (ifState) {
			State.toggle();
		}
	}
}

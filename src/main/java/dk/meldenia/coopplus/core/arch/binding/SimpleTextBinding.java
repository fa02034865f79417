/*
 * Binds one list item to a single text view and updates the text whenever the item is replaced or
 * reports a change on its all or textRes properties. Those changes set bits in mDirtyFlags, and
 * executeBindings drains the bits under the same lock before it touches the view.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.ActionIds;
import dk.meldenia.coopplus.core.arch.list.BindableItem;

public class SimpleTextBinding extends TextItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bits: 0x1 means the item was replaced or all its properties changed, 0x2 the text resource,
	 * and 0x4 a full rebind. The field starts at -1, so it counts as pending until the
	 * constructor's invalidateAll narrows it to 0x4.
	 */
	private long mDirtyFlags = -1;

	public SimpleTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (TextView) bindings[0]);
		this.textView.setTag(null);

		setRootTag(root);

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
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (ActionIds.state == variableId) {
			setState((BindableItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setState(@Nullable BindableItem state) {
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
				return onStateFieldChanged((BindableItem) object, fieldId);
		}
		return false;
	}

	private boolean onStateFieldChanged(BindableItem State, int fieldId) {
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
		BindableItem State = state;
		// Every bit in use lies inside 0x7, so any pending change rereads the item and resets the
		// text. With no item bound the value stays 0.
		if ((dirtyFlags & 0x7L) != 0) {
			if (State != null) {
				StateIconRes = State.getIconRes();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.textView.setText(StateIconRes);
		}
	}
}

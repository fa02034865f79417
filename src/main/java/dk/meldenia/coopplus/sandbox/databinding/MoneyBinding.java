/*
 * Binds a money layout with two MoneyTextView views and no expressions. The views are found
 * through the id table and passed to the base class. The dirty flags only record whether the
 * single empty pass is still pending.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.sandbox.R;

public class MoneyBinding extends MoneyBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// money_selectable fills slot 1, which becomes selectableMoneyView. money_random fills
		// slot 2, which becomes randomMoneyView.
		sViewsWithIds.put(R.id.money_selectable, 1);
		sViewsWithIds.put(R.id.money_random, 2);
	}

	private final LinearLayout mRoot;

	private long mDirtyFlags = -1L;

	public MoneyBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root plus the two money views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private MoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
        , (MoneyTextView) bindings[2]
        , (MoneyTextView) bindings[1]
        );
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		// The root tag is set before invalidateAll, so the rebind request finds the binding
		// through its root.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
				// Nothing is bound, so a pass only clears the flags.
				mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return (mDirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false ;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		       // Reports success for any id without storing anything.
		       return true;
	}
}

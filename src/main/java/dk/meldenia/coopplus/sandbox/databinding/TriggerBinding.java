/*
 * Binds a layout whose root is a ScrollView with a single trigger button and no expressions. The
 * button is located through the id table and handed to the base class. The dirty flags only track
 * whether the empty pass is pending.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.sandbox.R;

public class TriggerBinding extends TriggerBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// button_trigger fills slot 1, and slot 0 is the root.
		sViewsWithIds.put(R.id.button_trigger, 1);
	}

	private final ScrollView mRoot;

	private long mDirtyFlags = -1L;

	public TriggerBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots: the root and the button.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private TriggerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
		// The cast needs a ScrollView at the layout root. Any other root type throws
		// ClassCastException.
		this.mRoot = (ScrollView) bindings[0];
		this.mRoot.setTag(null);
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

/*
 * Binds an alert layout that has five buttons and no binding expressions. mapBindings locates the
 * buttons through the id table, the constructor hands them to the base class, and the dirty flags
 * only track whether the one-time pass has run.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.sandbox.R;

public class AlertBinding extends AlertBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each id maps to a slot in the bindings array, and slot 0 is the root.
		sViewsWithIds.put(R.id.alert_dismissible, 1);
		sViewsWithIds.put(R.id.alert_error, 2);
		sViewsWithIds.put(R.id.alert_confirmation, 3);
		sViewsWithIds.put(R.id.alert_actions, 4);
		sViewsWithIds.put(R.id.alert_input, 5);
	}

	private final LinearLayout mRoot;

	private long mDirtyFlags = -1L;

	public AlertBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root plus five buttons.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private AlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observed fields. The buttons are matched by slot, not in order: primary is
		// alert_actions (4), secondary alert_confirmation (3), tertiary alert_dismissible (1),
		// quaternary alert_error (2) and quinary alert_input (5).
		super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[5]
        );
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// There are no expressions to evaluate, so a pass only clears the flags.
		synchronized(this) {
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
		       // Reports success for any id, although no variable is stored.
		       return true;
	}
}

/*
 * Binds a phone-input layout with three views and no expressions. mapBindings finds the views
 * through the id table and the constructor passes them to the base class. invalidateAll marks one
 * pass, and executeBindings does nothing but clear that mark.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.meldenia.coopplus.sandbox.R;

public class PhoneInputBinding extends PhoneInputBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// phone_input fills slot 1 (phoneInput), input_container slot 2 (inputContainer) and
		// input_field slot 3 (inputField). The constructor casts each slot to the type it expects.
		sViewsWithIds.put(R.id.phone_input, 1);
		sViewsWithIds.put(R.id.input_container, 2);
		sViewsWithIds.put(R.id.input_field, 3);
	}

	private final LinearLayout mRoot;

	private long mDirtyFlags = -1L;

	public PhoneInputBinding(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root plus three inputs.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
        , (TextInputLayout) bindings[2]
        , (TextInputEditText) bindings[3]
        , (EditText) bindings[1]
        );
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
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
			// With the flag set to 1, hasPendingBindings returns true until the next
			// executeBindings.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so a change is never treated as needing a rebind.
		return false ;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		       // Reports success for any id, although no variable is stored.
		       return true;
	}
}

/*
 * Binds one sign-up step layout to a SignUpViewModel: the load view's visibility follows
 * isInProgress, and a button click calls convert on the view model. Bit 0x1 marks a new view model
 * or any property change, 0x2 marks inProgress, and 0x4 marks a full rebind. executeBindings
 * clears these bits under the lock and rereads isInProgress when any of them is set. It attaches
 * the click listener only on a full rebind.
 */
package dk.meldenia.coopplus.auth.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.signup.SignUpViewModel;
import dk.meldenia.coopplus.auth.ui.listeners.ClickForwarder;

public class SignUpStepBindingImpl extends SignUpStepBinding implements ClickForwarder.ItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(dk.meldenia.coopplus.auth.R.id.image, 3);
		sViewsWithIds.put(dk.meldenia.coopplus.auth.R.id.check_mark_view, 4);
		// Image, check mark and description carry no binding tag and are found by id in slots 3 to
		// 5; slots 0 to 2 hold tagged views.
		sViewsWithIds.put(dk.meldenia.coopplus.auth.R.id.description, 5);
	}

	private final android.view.View.OnClickListener mCallback1;
	// 0x4 requests a full rebind, the lower bits mark changed view model properties
	private long mDirtyFlags = -1L;
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	private final android.widget.Button mboundView1;

	public SignUpStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
						   View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private SignUpStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
, (android.widget.ImageView) bindings[4]
, (android.widget.TextView) bindings[5]
, (android.widget.ImageView) bindings[3]
, (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2]
);
		this.loadView.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.Button) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// listeners
		this.mCallback1 = new ClickForwarder(this, 1);
		// The callback is assigned before invalidateAll(), so it exists when the full rebind attaches it.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The full-rebind bit replaces any pending bits; mask 0x7 includes 0x4, so
			// isInProgress is still reread.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(
	    int localFieldId,
	    Object object,
	    int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((SignUpViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(SignUpViewModel ViewModel, int fieldId) {
		// A notification for _all or inProgress returns true and schedules a rebind. Other
		// property ids are ignored because isInProgress is the only value read.
		if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds.inProgress) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (dk.meldenia.coopplus.auth.DataBindingIds.viewModel == variableId) {
			setViewModel((SignUpViewModel) variable);
		} else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(SignUpViewModel ViewModel) {
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x1 falls inside the 0x7 mask, so a new view model rereads isInProgress.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(dk.meldenia.coopplus.auth.DataBindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelIsInProgress2 = false;
		dk.meldenia.coopplus.auth.signup.SignUpViewModel viewModel = this.viewModel;

		// Example: an inProgress notification leaves 0x2, which hits 0x7, so isInProgress is
		// reread and the load view is updated while the 0x4 listener step is skipped. A null view
		// model gives the load view false.
		if ((dirtyFlags & 0x7L) != 0) {

				if (viewModel != null) {
					// read viewModel.isInProgress()
					viewModelIsInProgress2 = viewModel.isInProgress();
				}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, viewModelIsInProgress2);
		}
		if ((dirtyFlags & 0x4L) != 0) {

			// Attached only when 0x4 is set, and the same mCallback1 instance is reused every
			// time.
			this.mboundView1.setOnClickListener(this.mCallback1);
		}
	}

	@Override
	public final void onItemClick(int viewId, View v) {
		// viewId is ignored because only one view, the button in slot 1, forwards clicks here; a
		// null view model makes the click do nothing.
		dk.meldenia.coopplus.auth.signup.SignUpViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.convert();
		}
	}
}

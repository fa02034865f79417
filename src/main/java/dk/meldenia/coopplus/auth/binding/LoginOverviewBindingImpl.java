/*
 * Binds the login overview layout so that its image view shows the URI supplied by a
 * LoginOverviewViewModel. Setting the view model, or any notification from it, sets bit 0x1, and a
 * full rebind sets 0x2. executeBindings rereads getImageUri and reloads the image when either bit
 * is present. The fragment container is located by id but nothing is bound to it.
 */
package dk.meldenia.coopplus.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class LoginOverviewBindingImpl extends LoginOverviewBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// fragment_container carries no binding tag, so its id places it in slot 2 of the
		// three-slot array built by mapBindings.
		sViewsWithIds.put(dk.meldenia.coopplus.auth.R.id.fragment_container, 2);
	}

	private final FrameLayout mboundView0;
	private final android.widget.ImageView mboundView1;
	// 0x2 requests a full rebind, 0x1 marks a changed view model
	private long mDirtyFlags = -1L;

	public LoginOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
						   View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private LoginOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
, (android.widget.FrameLayout) bindings[2]
);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		// Slots 0 and 1 are tagged views kept only in this class, and their tags are cleared once
		// they are captured.
		this.mboundView1.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This overwrites the flags rather than ORing them; 0x2 lies in the only mask, 0x3, so
			// a pending 0x1 bit would add nothing.
			mDirtyFlags = 0x2L;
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
				return onChangeViewModel((dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel ViewModel, int fieldId) {
		// Only _all is handled, so it stands for a change to the whole view model; a notification
		// for a specific property returns false and schedules nothing.
		if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (dk.meldenia.coopplus.auth.DataBindingIds.viewModel == variableId) {
			setViewModel((dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel) variable);
		} else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel ViewModel) {
		// Uses local field 0, the case onFieldChange dispatches on.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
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
		dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel viewModel = this.viewModel;
		android.net.Uri viewModelImageUri = null;

		// Example: flags of 0x1 after setViewModel, or 0x2 after invalidateAll, both hit mask 0x3,
		// so either event reloads the image. A null view model passes a null URI to loadScaled.
		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.getImageUri()
					viewModelImageUri = viewModel.getImageUri();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadScaled(this.mboundView1, viewModelImageUri, 0f);
		}
	}
}

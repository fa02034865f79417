/*
 * Binds the login layout to a LoginViewModel. It shows or hides views from the brand and progress
 * state, sets the icon from the logo resource, and routes three clicks back to the view model. A
 * property notification arrives through onFieldChange, which only sets bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears those bits under the lock and
 * reruns only the updates whose mask they hit. The click listeners are ClickForwarder instances
 * that call onItemClick with a fixed id, and they are attached only on a full rebind.
 */
package dk.meldenia.coopplus.auth.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.login.LoginViewModel;
import dk.meldenia.coopplus.auth.ui.listeners.ClickForwarder;

public class LoginBindingImpl extends LoginBinding implements ClickForwarder.ItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps the ids of views that carry no binding tag to their slots in the bindings array:
	 * border_rect to 8 and login_text to 9.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(dk.meldenia.coopplus.auth.R.id.border_rect, 8);
		sViewsWithIds.put(dk.meldenia.coopplus.auth.R.id.login_text, 9);
	}

	private final android.view.View.OnClickListener mCallback4;
	private final android.view.View.OnClickListener mCallback5;
	private final android.view.View.OnClickListener mCallback3;
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	// 0x8 requests a full rebind, the lower bits mark changed view model properties
	private long mDirtyFlags = -1L;

	public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
						   View root) {
		// mapBindings fills a 10-slot array, taking slots 0 to 7 from tagged views and slots 8 and
		// 9 through sViewsWithIds, then hands it to the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves the single observable slot, id 0, under which
		// setViewModel registers the view model.
		super(bindingComponent, root, 1
, (android.widget.ImageView) bindings[8]
, (android.widget.Button) bindings[4]
, (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[7]
, (android.widget.Button) bindings[5]
, (android.widget.TextView) bindings[9]
, (android.widget.ImageView) bindings[1]
, (android.widget.TextView) bindings[3]
, (android.widget.TextView) bindings[2]
, (android.widget.TextView) bindings[6]
);
		// Each view has already been captured, so the tag used to find it during mapping is
		// cleared.
		this.loginButton.setTag(null);
		this.loadView.setTag(null);
		this.secondaryButton.setTag(null);
		this.iconView.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.headerText.setTag(null);
		this.subtitleText.setTag(null);
		this.footerText.setTag(null);
		// Associates this binding with the root view so the binding can later be looked up from
		// that view.
		setRootTag(root);
		// listeners
		this.mCallback4 = new ClickForwarder(this, 2);
		// The id each forwarder carries is the one onItemClick switches on, and it does not follow
		// the field name: mCallback3 carries 1.
		this.mCallback5 = new ClickForwarder(this, 3);
		this.mCallback3 = new ClickForwarder(this, 1);
		// The callbacks are assigned before invalidateAll(), so they exist when the full rebind attaches
		// them.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Full-rebind bit 0x8; every mask in executeBindings includes it.
			mDirtyFlags = 0x8L;
		}
		// Schedules executeBindings, which reads the flag set above.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any flag is pending; executeBindings is the only place that resets them
			// to zero.
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(
	    int localFieldId,
	    Object object,
	    int fieldId) {
		// Local field 0 is the view model registered in setViewModel; changes to any other local
		// field report no change.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((LoginViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
		// Returning true tells the base class a rebind is needed, while an unknown property id
		// returns false and leaves the flags untouched. _all sets 0x1, the same bit setViewModel
		// uses, so every value is reread.
		if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds.coopBrand) {
			synchronized(this) {
				// Bit 0x2 lies only in the 0xb mask, so a brand change reruns the four visibility
				// updates but leaves the logo and load view alone.
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds.inProgress) {
			// The inProgress property feeds isAuthenticating; bit 0x4 lies only in the 0xd mask,
			// so this notification updates just the load view.
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// An unknown variable id returns false so the caller can tell the layout does not declare
		// it; a value of the wrong type fails the cast with ClassCastException.
		if (dk.meldenia.coopplus.auth.DataBindingIds.viewModel == variableId) {
			setViewModel((LoginViewModel) variable);
		} else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(LoginViewModel ViewModel) {
		// Registering under local field 0 moves observation from any previous view model to this
		// one, so onFieldChange hears only about the current instance.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(dk.meldenia.coopplus.auth.DataBindingIds.viewModel);
		// The 0x1 bit set above lies in all three read masks, so this rebind rereads the logo,
		// brand and progress values.
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and zeroed together under the lock. A change notified while the
			// views are being updated therefore sets fresh bits for the next pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These defaults are used when the view model is null: each setVisible call receives false
		// and the icon call receives 0.
		boolean viewModelIsAuthenticating = false;
		boolean viewModelIsCoopBrand = false;
		int viewModelLogoResId = 0;
		dk.meldenia.coopplus.auth.login.LoginViewModel viewModel = this.viewModel;

		// Example: after setViewModel the flags are 0x1, which hits 0x9, 0xb and 0xd, so all three
		// getters run; an inProgress-only change, 0x4, hits just 0xd.
		if ((dirtyFlags & 0x9L) != 0) {

				if (viewModel != null) {
					// read viewModel.getLogoResId()
					viewModelLogoResId = viewModel.getLogoResId();
				}
		}
		if ((dirtyFlags & 0xbL) != 0) {

				if (viewModel != null) {
					// read viewModel.isCoopBrand()
					viewModelIsCoopBrand = viewModel.isCoopBrand();
				}
		}
		if ((dirtyFlags & 0xdL) != 0) {

				if (viewModel != null) {
					// read viewModel.isAuthenticating()
					viewModelIsAuthenticating = viewModel.isAuthenticating();
				}
		}
		// Listeners and insets do not depend on view model state, so they are set only on the full
		// rebind that invalidateAll requests.
		if ((dirtyFlags & 0x8L) != 0) {

			this.loginButton.setOnClickListener(this.mCallback3);
			this.secondaryButton.setOnClickListener(this.mCallback4);
			// The Insetter adapter receives a fixed set of flags, so every full rebind repeats the
			// same call.
			dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.mboundView0, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
			this.footerText.setOnClickListener(this.mCallback5);
		}
		if ((dirtyFlags & 0xbL) != 0) {

			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loginButton, viewModelIsCoopBrand);
			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.headerText, viewModelIsCoopBrand);
			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.subtitleText, viewModelIsCoopBrand);
			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.footerText, viewModelIsCoopBrand);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, viewModelIsAuthenticating);
		}
		if ((dirtyFlags & 0x9L) != 0) {

			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.iconView, viewModelLogoResId);
		}
	}

	// viewId 1: login button, 2: secondary button, 3: footer text
	@Override
	public final void onItemClick(int viewId, View v) {
		// Ids other than 1 to 3 fall through and do nothing. Each case reads the view model into a
		// local and does nothing when it is null.
		switch (viewId) {
			case 1: {
				LoginViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.openSignUp();
				}
				break;
			}
			case 2: {
				LoginViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.startDeviceCheck();
				}
				break;
			}
			case 3: {
				LoginViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.startAnonymousLogin();
				}
				break;
			}
		}
	}
}

/*
 * Binds the token renewal layout to a TokenRenewalViewModel. The load view follows isLoading, the
 * web view's visibility follows isAuthorizationInProgress, and the web view loads getPageUrl. Each
 * property has its own dirty bit: 0x2 for authorization progress, 0x4 for the page URL and 0x8 for
 * loading. Bit 0x1 marks a new or wholly changed view model and 0x10 a full rebind.
 * executeBindings clears the bits under the lock and reruns only the updates whose mask they hit.
 */
package dk.meldenia.coopplus.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class TokenRenewalBindingImpl extends TokenRenewalBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// No view is listed by id, so mapBindings finds all three slots through binding tags
		// alone.
		sViewsWithIds = null;
	}

	private final FrameLayout mboundView0;
	// 0x10 requests a full rebind, the lower bits mark changed view model properties
	private long mDirtyFlags = -1L;

	public TokenRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
						   View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TokenRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root frame, slot 1 the web view and slot 2 the load view, passed here in
		// the parameter order of the base class.
		super(bindingComponent, root, 1
, (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2]
, (dk.meldenia.coopplus.core.ui.web.CoopWebView) bindings[1]
);
		this.loadView.setTag(null);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.webView.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 lies in every mask, so replacing the pending bits loses no update.
			mDirtyFlags = 0x10L;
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
				return onChangeViewModel((dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel ViewModel, int fieldId) {
		if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds.authorizationInProgress) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.auth.DataBindingIds.pageUrl) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == dk.meldenia.coopplus.core.arch.ActionIds.isLoading) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (dk.meldenia.coopplus.auth.DataBindingIds.viewModel == variableId) {
			setViewModel((dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel) variable);
		} else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel ViewModel) {
		// Uses local field 0, the same id onFieldChange dispatches on.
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
		boolean viewModelIsAuthorizationInProgress = false;
		boolean viewModelIsLoading2 = false;
		java.lang.String viewModelPageUrl = null;
		dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel viewModel = this.viewModel;

		// Each mask is the property's bit plus 0x1 and 0x10: 0x19 for loading, 0x15 for the page
		// URL and 0x13 for authorization. Example: a pageUrl notification leaves 0x4, which hits
		// only 0x15, so the URL is reloaded and both visibility calls are skipped.
		if ((dirtyFlags & 0x19L) != 0) {

				if (viewModel != null) {
					// read viewModel.isLoading()
					viewModelIsLoading2 = viewModel.isLoading();
				}
		}
		if ((dirtyFlags & 0x15L) != 0) {

				if (viewModel != null) {
					// read viewModel.getPageUrl()
					viewModelPageUrl = viewModel.getPageUrl();
				}
		}
		if ((dirtyFlags & 0x13L) != 0) {

				if (viewModel != null) {
					// read viewModel.isAuthorizationInProgress()
					viewModelIsAuthorizationInProgress = viewModel.isAuthorizationInProgress();
				}
		}
		if ((dirtyFlags & 0x19L) != 0) {

			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, viewModelIsLoading2);
		}
		if ((dirtyFlags & 0x10L) != 0) {

			// The insets adapter receives a fixed set of flags, so it runs only on a full rebind.
			dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.mboundView0, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
		}
		if ((dirtyFlags & 0x13L) != 0) {

			dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.webView, viewModelIsAuthorizationInProgress);
		}
		if ((dirtyFlags & 0x15L) != 0) {

			// Also runs when the view model is set, so a new view model reloads its page even if
			// the URL has not changed. A null view model passes a null URL, and the headers
			// argument passed here is null on every call.
			dk.meldenia.coopplus.core.ui.utils.WebViewUtils.loadUrlWithHeaders(this.webView, viewModelPageUrl, null);
		}
	}
}

/*
 * Binds a check-in presenter to a cart summary made of a total amount, a cart layout, a title, a
 * store icon and a loading view. Bits 0x1 to 0x10 record a replaced presenter and changes to
 * loading, checkInReady, welcomeSubtitle and storeLogoResId; 0x20 means a full invalidation. Bits
 * 0x40 and 0x80 exist only inside executeBindings and record which loading branch was taken.
 * executeBindings reads only the properties whose bits are dirty. It then updates each view under
 * the mask of the bits that view depends on, so a single property change touches only the views
 * tied to it.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CartTotalBinding extends CartTotalBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 hold views that have ids but no expressions; the constructor passes them to
        // the base class.
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.closeButton, 6);
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.cartTitle, 7);
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.welcome_view, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout cartLayout;
    @NonNull
    private final android.widget.TextView cartTitleText;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadingView;

    private long mDirtyFlags = -1L;

    public CartTotalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 9 array slots: slots 0 to 5 are tagged views, and slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CartTotalBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
        );
        this.totalText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartLayout = (android.widget.LinearLayout) bindings[2];
        this.cartLayout.setTag(null);
        this.cartTitleText = (android.widget.TextView) bindings[3];
        this.cartTitleText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        this.loadingView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[5];
        this.loadingView.setTag(null);
        setRootTag(root);
        // Sets 0x20. Every mask in executeBindings includes that bit, so the first pass reads and
        // updates everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Each observed property maps to its own bit; an unknown property id returns false and queues
     * no rebind.
     */
    private boolean onChangeViewModel(dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter ViewModel, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.scanpay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.checkInReady) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.welcomeSubtitle) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.storeLogoResId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter ViewModel) {
        // Observes the presenter as local field 0, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.scanpay.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.scanpay.BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWelcomeSubtitle = null;
        // viewmodel
        dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter viewModel = mViewModel;
        int viewModelStoreLogoResId = 0;
        boolean viewModelCheckInReady = false;
        boolean viewModelIsLoading = false;

        // 0x3f covers every external bit from 0x1 to 0x20; if none of them is set, no property is
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // 0x27 is 0x1, 0x2, 0x4 or 0x20, which are exactly the inputs to the cart layout's
                // visibility.
                if ((dirtyFlags & 0x27L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.isLoading()
                            viewModelIsLoading = viewModel.isLoading();
                    }
                    // Records the branch in the local flags only. 0x80 means loading, where the OR
                    // result is already true. 0x40 means not loading, which makes the code at 376
                    // read isCheckInReady.
                    if ((dirtyFlags & 0x27L) != 0) {
                        // the check-in state is read below only while not loading
                        if (viewModelIsLoading) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                // 0x31 is 0x1, 0x10 or 0x20: the presenter was replaced, the logo changed, or
                // there was a full invalidation.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.getStoreLogoResId()
                            viewModelStoreLogoResId = viewModel.getStoreLogoResId();
                    }
                }
                // 0x29 is 0x1, 0x8 or 0x20; with a null presenter the subtitle stays null and is
                // written as null text.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.getWelcomeSubtitle()
                            viewModelWelcomeSubtitle = viewModel.getWelcomeSubtitle();
                    }
                }
                // 0x25 is 0x1, 0x4 or 0x20, the inputs to the visibility of the title and the
                // icon.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.isCheckInReady()
                            viewModelCheckInReady = viewModel.isCheckInReady();
                    }
                }
        }
        // Reached only in the not-loading branch. Unlike the code above, it checks the presenter
        // against null directly, and reading isCheckInReady again gives the same value.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.isCheckInReady()
                viewModelCheckInReady = viewModel.isCheckInReady();
            }
        }
        // read viewModel.isLoading() || viewModel.isCheckInReady()
        boolean viewModelIsLoadingViewModelCheckInReady = (dirtyFlags & 0x27L) != 0 ? viewModelIsLoading ? true : viewModelCheckInReady : false;
        // 0x20 comes only from invalidateAll, so the total reset and the fixed inset configuration
        // on the root run once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            // Nothing else in this binding writes the total, so it reads 0 after every full
            // invalidation.
            this.totalText.setAmount(0);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.cartLayout, viewModelIsLoadingViewModelCheckInReady);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartTitleText, viewModelWelcomeSubtitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.cartTitleText, viewModelCheckInReady);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.iconView, viewModelCheckInReady);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes 0 whenever the presenter is null, because viewModelStoreLogoResId keeps its
            // default.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.iconView, viewModelStoreLogoResId);
        }
        // 0x23 is 0x1, 0x2 or 0x20; a change to checkInReady alone does not touch the loader.
        if ((dirtyFlags & 0x23L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelIsLoading);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x20, which is enough because every mask includes
            // it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}

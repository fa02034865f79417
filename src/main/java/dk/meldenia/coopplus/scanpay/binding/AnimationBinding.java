/*
 * Binds a self-checkout basket view model to a screen with a loading view and a retry button. The
 * constructor maps the views, creates a position-1 click listener and marks the binding fully
 * dirty. onFieldChange and setViewModel then record changes as bits in mDirtyFlags: 0x1 means the
 * model was replaced or changed as a whole, 0x2 means loading changed, and 0x4 means a full
 * invalidation. executeBindings takes a snapshot of the bits and clears them, shows loadingView
 * according to isLoading, and attaches the retry listener, which reaches cancelBasket through
 * onPositionClick.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AnimationBinding extends AnimationBindingBase implements dk.meldenia.coopplus.scanpay.listeners.PositionClickListener.PositionClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get slots 3 and 4 of the bindings array;
        // the constructor reads slot 4 as the animation view and slot 3 as the toolbar.
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.toolbar, 3);
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.animation_view, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button retryButton;
    @NonNull
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AnimationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 is the size of the array mapBindings fills: slots 0 to 2 are tagged views in the
        // layout, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AnimationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 1 is the number of observed local fields; the only one is the view model at local field
        // id 0.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[3]
        );
        // Clears the tag that was used to find this view during mapping, so the view's tag is free
        // again.
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (android.widget.Button) bindings[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new dk.meldenia.coopplus.scanpay.listeners.PositionClickListener(this, 1);
        // Sets the flags to 0x4 so the first executeBindings reads loading and attaches the retry
        // listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the view model registered in setViewModel; any other id returns false
        // and queues no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel ViewModel, int fieldId) {
        // Returning true asks the base class to schedule a rebind; property ids other than _all
        // and loading return false and are ignored.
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
        return false;
    }

    public void setViewModel(@Nullable final dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel ViewModel) {
        // Registers the new model under local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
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
        // Any variable id other than viewModel leaves the binding untouched and returns false.
        if (dk.meldenia.coopplus.scanpay.BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel) variable);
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        // viewmodel
        dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any change re-reads isLoading; with a null model it
        // stays false and the loader is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.isLoading()
                            viewModelIsLoading = viewModel.isLoading();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelIsLoading);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first bind and after a
        // full invalidation, not on every loading change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel viewModel = mViewModel;



        // The model is read once into a local before the check, so the null test and the
        // cancelBasket call use the same instance; a null model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.cancelBasket();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit has not yet been handled by executeBindings.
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
            // Overwrites the flags instead of OR-ing them, because 0x4 already forces every update
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

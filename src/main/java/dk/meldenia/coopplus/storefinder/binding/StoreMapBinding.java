/*
 * Binds the store map screen to a StoreMapViewModel: three view model getters decide the
 * visibility of the primary button, the secondary button and the loading view, and two click
 * listeners forward the primary button and the toolbar close to the view model. setViewModel and
 * onFieldChange only set bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, reads just the getters whose mask a dirty bit hits, and then applies them.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.storefinder.BR;
import dk.meldenia.coopplus.storefinder.click.ClickListener;

public class StoreMapBinding extends StoreMapBindingBase implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final ConstraintLayout rootLayout;
    private final BubbleLoadView bubbleLoadView;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public StoreMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are filled as the constructor reads them: 0 root layout, 1 toolbar, 2
        // secondary button, 3 primary button, 4 loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bubbleLoadView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[4];
        this.bubbleLoadView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 2);
        this.firstClickListener = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 1);
        // The first bind runs with no view model, so all three booleans keep their false default
        // and each of the two buttons and the loading view is passed false.
        invalidateAll();
    }
    // bit 0: view model, bits 1-3: view model properties, bit 4: rebind everything
    private long mDirtyFlags = -1;
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the rebind-everything bit. Every mask in executeBindings includes it, so all three
            // visibilities are refreshed and the listeners are attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean viewModelHasMultipleChains = false;
            boolean viewModelIsInProgress33 = false;
            dk.meldenia.coopplus.storefinder.map.StoreMapViewModel viewModel = this.viewModel;
            boolean viewModelIsSecondaryButtonVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 covers bit 0 (view model), bit 2 (hasMultipleChains) and bit 4. For example, a
            // hasMultipleChains change sets 0x4, and 0x4 & 0x15 is non-zero while 0x4 & 0x19 and
            // 0x4 & 0x13 are both zero, so only the primary button is re-read and updated.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasMultipleChains
                        viewModelHasMultipleChains = viewModel.hasMultipleChains();
                    }
            }
            // 0x19 covers bits 0, 3 (inProgress) and 4, so only these bits cause isInProgress to
            // be read for the loading view.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isInProgress33
                        viewModelIsInProgress33 = viewModel.isInProgress();
                    }
            }
            // 0x13 covers bits 0, 1 (secondaryButtonVisible) and 4; the value for the secondary
            // button comes from isInZoomOut.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isSecondaryButtonVisible
                        viewModelIsSecondaryButtonVisible = viewModel.isInZoomOut();
                    }
            }
        }
        // Listeners are attached only on a full rebind; they read the viewModel field at click
        // time, so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.primaryButton.setOnClickListener(secondClickListener);
            this.toolbar.setOnClose(firstClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.primaryButton, viewModelHasMultipleChains);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.secondaryButton, viewModelIsSecondaryButtonVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubbleLoadView, viewModelIsInProgress33);
        }
    }
    // callback impls
    public final void handleClick(int flag, View callbackArg_0) {
        // The view model is read when the click happens, not when the listener was made; a null
        // view model, or an id other than 1 or 2, makes the click do nothing.
        boolean viewModelNavigateToHomeAndroidxDatabindingViewDataBindingNull = false;
        boolean viewModelOpenChainFilterAndroidxDatabindingViewDataBindingNull = false;
        dk.meldenia.coopplus.storefinder.map.StoreMapViewModel viewModel = this.viewModel;

        switch(flag) {
            case 1:
                viewModelNavigateToHomeAndroidxDatabindingViewDataBindingNull = ((viewModel) != (null));
                if (viewModelNavigateToHomeAndroidxDatabindingViewDataBindingNull) {
                    viewModel.navigateToHome();
                }	
                break;
            case 2:
                viewModelOpenChainFilterAndroidxDatabindingViewDataBindingNull = ((viewModel) != (null));
                if (viewModelOpenChainFilterAndroidxDatabindingViewDataBindingNull) {
                    viewModel.openChainFilter();
                }	
                break;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((dk.meldenia.coopplus.storefinder.map.StoreMapViewModel) variable, fieldId);
        }
        return false;
    }
    private boolean onFieldChange(dk.meldenia.coopplus.storefinder.map.StoreMapViewModel viewModel
            , int fieldId) {
        // BR._all sets the view model bit, which falls under every mask in executeBindings, so all three views
        // refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryButtonVisible) {
            // Each named property sets its own bit, which only one mask in executeBindings covers,
            // so just that view is re-read; an unknown field id returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasMultipleChains) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.storefinder.map.StoreMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(dk.meldenia.coopplus.storefinder.map.StoreMapViewModel viewModel) {
        // Registering on slot 0 is what routes the view model's property changes to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 is in every read mask, so a new view model re-reads all three getters, while
            // bit 4 stays clear and the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}

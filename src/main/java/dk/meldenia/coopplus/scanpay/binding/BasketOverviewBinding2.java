/*
 * Binds a pager screen in a FrameLayout to a BasketOverviewViewModel, using the child
 * CheckoutButtonsBinding as a tab bar that shows the active screen and sends taps back to the
 * model. setViewModel observes the model in slot 0, and onFieldChange turns its property
 * notifications into dirty bits. executeBindings copies and clears those bits, reads only the
 * model values they call for, writes them into the buttons binding and then runs that binding.
 * Taps come back through PositionClickListener objects into onPositionClick, which calls showCart,
 * showScanner or showShoppingList depending on the listener's id.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel;

public class BasketOverviewBinding2 extends BasketPagerBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final CheckoutButtonsBinding mboundView2;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags;

    static {
        // Index 0 is the root FrameLayout, the sp_tab_bar layout lands at index 1 (cast to
        // CheckoutButtonsBinding in the constructor) and the viewPager id lands at index 2; the
        // count of 3 passed to mapBindings must cover these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"sp_tab_bar"}, new int[]{1}, new int[]{R.layout.sp_tab_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public BasketOverviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns one entry per index above, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BasketOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observation slots; slot 0 holds the view model registered by
        // setViewModel.
        super(bindingComponent, root, 1
            , (ViewPager2) bindings[2]
            );
        // Every bit starts set; the invalidateAll call at the end of the constructor replaces them
        // with the single full-invalidation bit 0x4.
        this.mDirtyFlags = -1L;
        // Registers the buttons binding as a child of this one; executeBindings,
        // hasPendingBindings and invalidateAll all forward to it as well.
        setContainedBinding(this.mboundView2 = (CheckoutButtonsBinding) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Queues a first pass that writes every value, including the click listeners, which are
        // installed only on full invalidation.
        invalidateAll();
    }
    /**
     * Maps a notification from the slot-0 model to a dirty bit: 0x1 for all properties, 0x2 for
     * activeScreen. Any other field returns false, so the framework requests no rebind for it.
     */
    private boolean onFieldChange(dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.activeScreen) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration moves observation in slot 0 to the new model, and null stops observing.
     * Bit 0x1 lies in both masks 0x7 and 0x5, so the next pass rereads both the active screen and
     * the feature flag.
     */
    public void setViewModel(@Nullable dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use, so a notification that
        // arrives while views are being written sets fresh bits for the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel viewModel = this.viewModel;
        BasketOverviewViewModel.Screen activeScreen2 = null;
        boolean viewModelIsActiveScreen2ShoppingList = false;
        boolean viewModelIsFeatureEnabled = false;
        boolean viewModelIsActiveScreen2Cart = false;
        boolean viewModelIsActiveScreen2Scanner = false;

        // 0x7 means the model was replaced, activeScreen changed or a full invalidation occurred.
        // With a null model activeScreen2 stays null, so all three comparisons are false and no
        // tab is marked selected.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                activeScreen2 = viewModel.getActiveScreen();
            }
            viewModelIsActiveScreen2ShoppingList = (activeScreen2) == (dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel.Screen.SHOPPING_LIST);
            viewModelIsActiveScreen2Scanner = (activeScreen2) == (dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel.Screen.SCANNER);
            viewModelIsActiveScreen2Cart = (activeScreen2) == (dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel.Screen.CART);
            // 0x5 leaves out the activeScreen bit. Example: dirtyFlags 0x2 passes the 0x7 test but
            // 0x2 & 0x5 is 0, so isFeatureEnabled is not read and the setSecondSelected block
            // below is skipped. The view keeps its earlier value, not the false default.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelIsFeatureEnabled = viewModel.isFeatureEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setThirdSelected(viewModelIsActiveScreen2Cart);
            this.mboundView2.setFourthSelected(viewModelIsActiveScreen2Scanner);
            this.mboundView2.setFirstSelected(viewModelIsActiveScreen2ShoppingList);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setSecondSelected(viewModelIsFeatureEnabled);
        }
        // The listeners never change, so they are written only when the full-invalidation bit 0x4
        // is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setFirstClickListener(this.mCallback1);
            this.mboundView2.setSecondClickListener(this.mCallback2);
            this.mboundView2.setThirdClickListener(this.mCallback3);
        }
        // Runs the buttons binding's pending work now, so the values just set on it reach its
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    /**
     * Both switches keep only ids 1 to 3. Any other id leaves flag at 0, which matches no case, so
     * the tap is ignored. The view model is read at tap time, and a null model makes the tap do
     * nothing.
     */
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // position is the id each click listener was created with
        int flag = 0;
        switch(position) {
            case(1): {
                flag = 1;
                break;
            }
            case(2): {
                flag = 2;
                break;
            }
            case(3): {
                flag = 3;
                break;
            }
        }
        switch(flag) {
            case(1): {
                dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel viewModel = this.viewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.showCart();
                }
                break;
            }
            case(2): {
                dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel viewModel = this.viewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.showScanner();
                }
                break;
            }
            case(3): {
                dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel viewModel = this.viewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.showShoppingList();
                }
                break;
            }
        }
    }
    /**
     * Reports pending work when this binding has any dirty bit or the buttons binding still has
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x4 instead of OR-ing, and both masks 0x7 and 0x5 contain that
     * bit, so the next pass rereads and rewrites everything; the child binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Only observation slot 0 is in use, so any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Lets generic code set the layout variable by id. Only BR.viewModel is accepted, and false
     * tells the caller the id is not one of this layout's variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds the scanner screen to a BasketScanViewModel. A loading indicator, the retry child's root
 * and the scan frame follow the model's loading, canScan and showBarcode values, and the same
 * model is handed to the selector child binding. setBasket observes the model in slot 3, and
 * executeBindings also registers it in slot 1. Notifications set dirty bits, and each pass rereads
 * only the values whose bits are set, then runs both children. Tapping the checkout text calls
 * navigateToCheckout through onPositionClick, and the retry child's PositionRunnable calls
 * navigateToTarget through onPositionRun.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanner.OverlayView;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.listeners.PositionRunnable;
import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanViewModel;

public class ScannerBinding extends ScannerBaseBinding implements PositionClickListener.PositionClickCallback, PositionRunnable.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final BubbleLoadView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final Runnable mCallback3;
    private long mDirtyFlags;

    static {
        // Nine indices: 0 root ConstraintLayout, 1 scan frame, 2 checkout text, 3 BubbleLoadView,
        // 4 the sp_camera_permission layout (retry binding), 5 the view_multiple_scanner layout
        // (selector), and 6 to 8 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"sp_camera_permission", "view_multiple_scanner"}, new int[]{4, 5},
                new int[]{R.layout.sp_camera_permission, R.layout.view_multiple_scanner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner_container, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.scan_title, 8);
    }

    public ScannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observation slots, routed by onFieldChange: 0 retry binding, 1 the model as
        // registered in executeBindings, 2 radio binding, 3 basket view model.
        super(bindingComponent, root, 4
            , (OverlayView) bindings[7]
            , (RetryBaseBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (RadioButtonsBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (BubbleLoadView) bindings[3];
        this.mboundView3.setTag(null);
        this.scan.setTag(null);
        this.scannerCheckOut.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionRunnable(this, 1);
        invalidateAll();
    }
    /**
     * Bits: 0x1 retry all, 0x2 slot-1 model all, 0x4 radio all, 0x8 basket replaced or all, 0x10
     * showBarcode, 0x20 canScan, 0x40 loading25, 0x80 full invalidation. Of the first three, only
     * 0x2 appears in a mask in executeBindings; 0x1 and 0x4 only cause a pass that runs the
     * children.
     */
    private boolean onFieldChangeModel(MultiScannerViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeRetry(RetryBaseBinding Retry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeRadio(RadioButtonsBinding Radio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised basket property gets its own bit so executeBindings can reread just that
     * one; unknown fields return false.
     */
    private boolean onFieldChangeBasket(BasketScanViewModel Basket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showBarcode) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.canScan) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loading25) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observes the model in slot 3. Bit 0x8 is in every inner mask in executeBindings, so every
     * value is reread and the selector receives the new model. A null model passes false to each
     * visibility setter and null to the selector.
     */
    public void setBasket(@Nullable BasketScanViewModel Basket) {
        updateRegistration(3, Basket);
        this.vm = Basket;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps notifications that arrive during the pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean vmCanScan = false;
        boolean vmIsShowBarcode = false;
        boolean vmIsLoading25 = false;
        BasketScanViewModel viewModel = this.vm;

        // 0xfa covers every bit an inner mask tests, and each inner mask pairs one or two bits
        // with 0x8 and 0x80. Example: a canScan notification sets 0x20. That bit matches 0xfa and
        // 0xa8 but not 0xc8, 0x8a or 0x98, so only canScan is read and only the retry root's
        // visibility is written. The loading indicator, scan frame and selector are left as they
        // were.
        if ((dirtyFlags & 0xfaL) != 0) {
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    vmIsLoading25 = viewModel.isLoading();
                }
            }
            // Runs on a model swap (0x8), a slot-1 notification (0x2) or full invalidation, and
            // the same mask gates the selector's setModel below.
            if ((dirtyFlags & 0x8aL) != 0) {
                // the scan model also drives the scanner selector
                updateRegistration(1, viewModel);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    vmCanScan = viewModel.canScan();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                if (viewModel != null) {
                    vmIsShowBarcode = viewModel.getShowBarcode();
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewUtils.setVisible(this.mboundView3, vmIsLoading25);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The retry child's root visibility follows canScan.
            ViewUtils.setVisible(this.retryBinding.getRoot(), vmCanScan);
        }
        // Written only on full invalidation. The retry child's callback is the PositionRunnable,
        // so running it calls onPositionRun, and the checkout text's listener calls
        // onPositionClick.
        if ((dirtyFlags & 0x80L) != 0) {

            this.retryBinding.setCallback(this.mCallback3);
            this.scannerCheckOut.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The scan frame follows showBarcode through ViewUtils.fadeInVisible rather than
            // setVisible.
            ViewUtils.fadeInVisible(this.scan, vmIsShowBarcode);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.scannerSelect.setModel(viewModel);
        }
        // The children run after their inputs were set above, so the selector's new model and the
        // retry callback reach their views in this pass.
        ViewDataBinding.executeBindingsOn(this.retryBinding);
        ViewDataBinding.executeBindingsOn(this.scannerSelect);
    }

    /**
     * The position is not read because there is one click listener. The model is read at tap time,
     * and a null model makes the tap do nothing.
     */
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        BasketScanViewModel viewModel = this.vm;
        boolean viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
            viewModel.navigateToCheckout();
        }
    }
    /**
     * Called when the retry child runs its callback; the same null rule as the checkout tap
     * applies.
     */
    @Override
    public final void onPositionRun(int position) {
        BasketScanViewModel viewModel = this.vm;
        boolean viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
            viewModel.navigateToTarget();
        }
    }
    /**
     * Pending if this binding or either child still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.retryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.scannerSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only 0x80 is set, and every inner mask contains it, so the next pass rewrites all views and
     * reinstalls both callbacks; both children are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x80L;
        }
        this.retryBinding.invalidateAll();
        this.scannerSelect.invalidateAll();
        requestRebind();
    }

    /**
     * Sends each observation slot to its own handler; slots 1 and 3 both receive the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeRetry((RetryBaseBinding) object, fieldId);
            case 1 :
                return onFieldChangeModel((MultiScannerViewModel) object, fieldId);
            case 2 :
                return onFieldChangeRadio((RadioButtonsBinding) object, fieldId);
            case 3 :
                return onFieldChangeBasket((BasketScanViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel, which goes to setBasket; setBasket notifies the same id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setBasket((BasketScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

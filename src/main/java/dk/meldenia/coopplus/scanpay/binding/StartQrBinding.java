/*
 * Binds the QR start screen to a StartQrViewModel and drives two included layouts, a camera
 * permission view and a multiple scanner view. The model's screen config shows or hides the member
 * card and shopping list buttons. Its ready, in-progress and QR-image values control the
 * permission view, the load view and the scanner frame. Clicks on help, member card and shopping
 * list, plus the permission view's callback, are routed back to the model by position. Observed
 * changes set bits in dirtyFlags; executeBindings consumes them, updates the matching views,
 * passes the model to the multiple scanner binding and then flushes both included bindings.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import dk.meldenia.coopplus.scanpay.start.StartQrViewModel;

public class StartQrBinding extends StartQrBindingBase implements PositionClickListener.PositionClickCallback, PositionRunnable.PositionCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener shoppingListClick;
    private final View.OnClickListener helpClick;
    private final View.OnClickListener memberCardClick;
    private final Runnable refreshRunnable;
    private final ConstraintLayout rootLayout;
    private final BubbleLoadView loadView;
    /**
     * Starts with every bit set; invalidateAll in the constructor overwrites it with 128.
     */
    private long dirtyFlags = -1L;

    public StartQrBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven views: 0 is the root, 1 to 5 are tagged views, 6 and 7 are the included layouts,
        // and 8 to 10 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private StartQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observer slots: 0 for the permission binding, 1 for the model as multiple
        // scanner model, 2 for the multiple scanner binding and 3 for the model. Slots 9, 10 and 8
        // go to the base as overlay, scan title and scanner container.
        super(bindingComponent, root, 4, (Button) bindings[3], (TextView) bindings[2],
                (Button) bindings[4], (OverlayView) bindings[9], (RetryBaseBinding) bindings[6],
                (FrameLayout) bindings[1], (TextView) bindings[10], (RadioButtonsBinding) bindings[7],
                (FrameLayout) bindings[8]);
        this.memberCardButton.setTag(null);
        this.helpLink.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadView = (BubbleLoadView) bindings[5];
        this.loadView.setTag(null);
        this.shoppingListButton.setTag(null);
        this.scannerFrame.setTag(null);
        setRootTag(root);
        // Positions 2, 3 and 4 route clicks to help, member card and shopping list in
        // onPositionClick; the runnable's position 1 reaches onPositionRun.
        this.shoppingListClick = new PositionClickListener(this, 4);
        this.helpClick = new PositionClickListener(this, 2);
        this.memberCardClick = new PositionClickListener(this, 3);
        this.refreshRunnable = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the result covers the included
        // layouts too.
        if (this.permissionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.multipleScannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        // The included bindings are invalidated as well; their next pass runs from
        // executeBindingsOn at the end of this binding's pass.
        this.permissionBinding.invalidateAll();
        this.multipleScannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets one bit and returns true to have the framework schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onPermissionChanged((RetryBaseBinding) object, fieldId);
            case 1:
                return onCartChanged((MultiScannerViewModel) object, fieldId);
            case 2:
                return onScannerChanged((RadioButtonsBinding) object, fieldId);
            case 3:
                return onModelChanged((StartQrViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (_all) counts. It sets bit 1, which no view mask in
     * executeBindings contains, so it only causes a pass that flushes the included bindings.
     */
    private boolean onPermissionChanged(RetryBaseBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is part of mask 138, so a change here re-registers the model on slot 1 and passes it
     * to the multiple scanner binding again.
     */
    private boolean onCartChanged(MultiScannerViewModel viewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4, which, like bit 1, triggers a pass without matching any view mask.
     */
    private boolean onScannerChanged(RadioButtonsBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * _all sets bit 8, which every model-derived mask contains. scannerVisible (16),
     * permissionVisible (32) and loadingVisible (64) each lead to a single view update.
     */
    private boolean onModelChanged(StartQrViewModel startQrViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.scannerVisible) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.permissionVisible) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != BR.loadingVisible) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    public void setModel(StartQrViewModel viewModel) {
        // Registers on slot 3 and sets bit 8, so the next pass re-reads the screen config, all
        // three visibility values and the multiple scanner model.
        updateRegistration(3, viewModel);
        this.model = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.model != variableId) {
            return false;
        }
        setModel((StartQrViewModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showMemberCard = false;
        StartQrViewModel startQrViewModel;
        StartQrViewModel multiScannerModel = null;
        boolean showQRScanner = false;
        boolean showShoppingList = false;
        boolean showScanPermissionText = false;
        boolean showLoadingIcon = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        startQrViewModel = this.model;
        // 250 is the union of every model-related bit (2, 8, 16, 32, 64 and 128). With a null
        // model every value stays false, so each controlled view is passed false and the multiple
        // scanner gets null.
        if ((dirtyFlags & 250) != 0) {
            // 136 = 128+8: the buttons depend only on the model reference, not on any single
            // property. A null screen config leaves both values false.
            if ((dirtyFlags & 136) != 0) {
                StartQrViewModel.ScreenConfig screenConfig = null;
                if (startQrViewModel != null) {
                    screenConfig = startQrViewModel.getScreenConfig();
                }
                if (screenConfig != null) {
                    showShoppingList = screenConfig.getShowShoppingListButton();
                    showMemberCard = screenConfig.getShowMemberCardButton();
                }
            }
            // 138 = 128+8+2. For example, a new model sets bit 8, so 138 matches, slot 1 is
            // re-registered to that model and the model is handed to the multiple scanner binding
            // below.
            if ((dirtyFlags & 138) != 0) {
                // The model is also observed as the multiple scanner's model
                multiScannerModel = startQrViewModel;
                updateRegistration(1, multiScannerModel);
            }
            // 168 = 128+32+8: a permissionVisible change (bit 32) re-reads isReadyToScan for the
            // permission view.
            if ((dirtyFlags & 168) != 0 && startQrViewModel != null) {
                showScanPermissionText = startQrViewModel.isReadyToScan();
            }
            // 200 = 128+64+8 drives the load view; 152 = 128+16+8 drives the scanner frame.
            if ((dirtyFlags & 200) != 0 && startQrViewModel != null) {
                showLoadingIcon = startQrViewModel.isInProgress();
            }
            if ((dirtyFlags & 152) != 0 && startQrViewModel != null) {
                showQRScanner = startQrViewModel.getShowQrImage();
            }
        }
        // Bit 128 is only set by invalidateAll(), so the listeners are bound once
        if ((dirtyFlags & 128) != 0) {
            this.memberCardButton.setOnClickListener(this.memberCardClick);
            this.helpLink.setOnClickListener(this.helpClick);
            this.shoppingListButton.setOnClickListener(this.shoppingListClick);
            // The permission view's callback is the position-1 runnable, which ends in
            // onPositionRun.
            this.permissionBinding.setCallback(this.refreshRunnable);
        }
        if ((dirtyFlags & 136) != 0) {
            ViewUtils.setVisible(this.memberCardButton, showMemberCard);
            ViewUtils.setVisible(this.shoppingListButton, showShoppingList);
        }
        if ((dirtyFlags & 200) != 0) {
            ViewUtils.setVisible(this.loadView, showLoadingIcon);
        }
        if ((dirtyFlags & 168) != 0) {
        	ViewUtils.fadeInVisible(this.permissionBinding.getRoot(), showScanPermissionText);
        }
        if ((dirtyFlags & 152) != 0) {
            ViewUtils.fadeInVisible(this.scannerFrame, showQRScanner);
        }
        if ((dirtyFlags & 138) != 0) {
            this.multipleScannerBinding.setModel(multiScannerModel);
        }
        // Both included bindings are flushed on every pass, after the model has been handed to the
        // multiple scanner, so it binds against the current model in the same pass.
        ViewDataBinding.executeBindingsOn(this.permissionBinding);
        ViewDataBinding.executeBindingsOn(this.multipleScannerBinding);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        StartQrViewModel startQrViewModel;
        // Position 2 opens help, 3 handles the member card and 4 the shopping list; every case
        // does nothing without a model.
        switch (position) {
            case 2:
                startQrViewModel = this.model;
                if ((startQrViewModel == null ? 0 : 1) != 0) {
                    startQrViewModel.openHelp();
                    return;
                }
                return;
            case 3:
                startQrViewModel = this.model;
                if ((startQrViewModel == null ? 0 : 1) != 0) {
                    startQrViewModel.onMemberCardClicked();
                    return;
                }
                return;
            case 4:
                startQrViewModel = this.model;
                if ((startQrViewModel == null ? 0 : 1) != 0) {
                    startQrViewModel.onShoppingListClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPositionRun(int position) {
        // The position is ignored: this runnable asks the model to navigate back whenever a model
        // is set.
        StartQrViewModel startQrViewModel = this.model;
        if ((startQrViewModel != null ? 1 : 0) != 0) {
            startQrViewModel.navigateBack();
        }
    }

    static {
        // The root (index 0) includes the camera permission and multiple scanner layouts at
        // binding slots 6 and 7. The scanner container, overlay and title are found by id into
        // slots 8 to 10.
        includes = new IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"sp_camera_permission", "view_multiple_scanner"}, new int[]{6, 7}, new int[]{R.layout.sp_camera_permission, R.layout.view_multiple_scanner});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scanner_container, 8);
        viewsWithIds.put(R.id.overlay, 9);
        viewsWithIds.put(R.id.scanTitle, 10);
    }
}

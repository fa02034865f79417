/*
 * Binds a self-scan view model to the scanner screen, which has an action button, hint text, a
 * scanner container, a loading view, a toolbar and two included layouts. It observes four local
 * fields: 0 is the camera-permission include, 1 is the view model again in its role as the
 * multiple scanner's model, 2 is the multiple-scanner include, and 3 is the view model itself.
 * Clicks and the permission retry go through listeners numbered by position into onPositionClick
 * and onPositionRun, which call navigation and scan actions on the view model. executeBindings,
 * hasPendingBindings and invalidateAll also cover the two included bindings.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScannerScreenBinding extends ScannerScreenBindingBase implements dk.meldenia.coopplus.scanpay.listeners.PositionRunnable.PositionCallback, dk.meldenia.coopplus.scanpay.listeners.PositionClickListener.PositionClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots include the two included layouts, which are placed at slots 6 and 7 under
        // root slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"sp_camera_permission", "view_multiple_scanner"}
            , new int[] {6, 7}
            , new int[] {dk.meldenia.coopplus.scanpay.R.layout.sp_camera_permission, dk.meldenia.coopplus.scanpay.R.layout.view_multiple_scanner});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 hold views that have ids but no expressions: the scanner container's fade
        // container and the overlay.
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.scanner_container, 8);
        sViewsWithIds.put(dk.meldenia.coopplus.scanpay.R.id.overlay, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadingView;
    @NonNull
    private final java.lang.Runnable retryRunnable;
    @NonNull
    private final android.view.View.OnClickListener primaryClickListener;
    @NonNull
    private final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondaryClickListener;

    private long mDirtyFlags = -1L;

    public ScannerScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScannerScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 4 observed local fields, ids 0 to 3, matching the switch in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[4]
                , (dk.meldenia.coopplus.scanner.OverlayView) bindings[9]
                , (RetryBaseBinding) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (RadioButtonsBinding) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[5];
        this.loadingView.setTag(null);
        this.scannerContainer.setTag(null);
        this.hintText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.retryRunnable = new dk.meldenia.coopplus.scanpay.listeners.PositionRunnable(this, 3);
        this.primaryClickListener = new dk.meldenia.coopplus.scanpay.listeners.PositionClickListener(this, 4);
        this.cancelClickListener = new dk.meldenia.coopplus.scanpay.listeners.PositionClickListener(this, 1);
        this.secondaryClickListener = new dk.meldenia.coopplus.scanpay.listeners.PositionClickListener(this, 2);
        // Sets 0x80 and invalidates both includes, so the first pass attaches the listeners and
        // refreshes every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4; id 3 sets 0x8 or one of the property
        // bits.
        switch (localFieldId) {
            case 0:
                return onChangeCameraPermission((RetryBaseBinding) object, fieldId);
            case 1:
                return onChangeScannedItem((dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel) object, fieldId);
            case 2:
                return onChangeMultipleScanner((RadioButtonsBinding) object, fieldId);
            case 3:
                return onChangeViewModel((dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The includes report only whole-object changes; any other property id returns false.
     */
    private boolean onChangeCameraPermission(RetryBaseBinding CameraPermission, int fieldId) {
        if (fieldId != dk.meldenia.coopplus.scanpay.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeScannedItem(dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel ScannedItem, int fieldId) {
        if (fieldId != dk.meldenia.coopplus.scanpay.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeMultipleScanner(RadioButtonsBinding MultipleScanner, int fieldId) {
        if (fieldId != dk.meldenia.coopplus.scanpay.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Property bits: 0x10 is showQrImage, 0x20 is scannerReady and 0x40 is loading. No bit exists
     * for scanText, so it is refreshed only through _all or replacement.
     */
    private boolean onChangeViewModel(dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel ViewModel, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.scanpay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.showQrImage) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.scannerReady) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.scanpay.BR.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel ViewModel) {
        // Registers under id 3; the same model is registered under id 1 during executeBindings.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.scanpay.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.scanpay.BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel) variable);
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
        java.lang.String viewModelScanText = null;
        // viewmodel
        dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel viewModel = mViewModel;
        boolean viewModelScannerReady = false;
        boolean viewModelIsLoading = false;
        boolean viewModelShowQrImage = false;

        // 0xfa is every bit except 0x1 and 0x4, because changes to the includes alone need no
        // property reads.
        if ((dirtyFlags & 0xfaL) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // 0xc8 is 0x8, 0x40 or 0x80, the inputs to the loader's visibility.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.isLoading()
                            viewModelIsLoading = viewModel.isLoading();
                    }
                }
                // Re-registers the current model as local field 1 so that its _all change sets
                // 0x2, which pushes it to the multiple-scanner include again.
                if ((dirtyFlags & 0x8aL) != 0) {
                        // the view model is also observed as the multiple scanner's model
                        updateRegistration(1, viewModel);
                }
                // 0x88 is 0x8 or 0x80; scanText is read only after replacement, _all, or a full
                // invalidation.
                if ((dirtyFlags & 0x88L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.getScanText()
                            viewModelScanText = viewModel.getScanText();
                    }
                }
                // 0xa8 is 0x8, 0x20 or 0x80; a null model leaves scannerReady false.
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.isScannerReady()
                            viewModelScannerReady = viewModel.isScannerReady();
                    }
                }
                // 0xa8 is replaced here by 0x98, which is 0x8, 0x10 or 0x80; a null model leaves
                // showQrImage false.
                if ((dirtyFlags & 0x98L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.getShowQrImage()
                            viewModelShowQrImage = viewModel.getShowQrImage();
                    }
                }
        }
        // 0x80 comes only from invalidateAll, so the listeners and the permission callback are
        // attached once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(this.primaryClickListener);
            this.cameraPermissionBinding.setCallback(this.retryRunnable);
            this.hintText.setOnClickListener(this.secondaryClickListener);
            this.toolbar.setOnClose(this.cancelClickListener);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Fades the camera-permission layout's root in or out according to scannerReady.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.fadeInVisible(this.cameraPermissionBinding.getRoot(), viewModelScannerReady);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.fadeInVisible(this.scannerContainer, viewModelShowQrImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelScanText);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Runs when the model is replaced or its id-1 registration reports a whole-object
            // change.
            this.multipleScannerBinding.setModel(viewModel);
        }
        // Runs after the model and the callback have been pushed to the includes, so their own
        // bindings apply those values in this same pass.
        executeBindingsOn(this.cameraPermissionBinding);
        executeBindingsOn(this.multipleScannerBinding);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel viewModel = mViewModel;


        // Position 3 belongs to the runnable and goes to onPositionRun; any other position without
        // a case does nothing.
        switch(position) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.navigateToBasket();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.scanStoreCode();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.navigateToCheckOutHelp();
                }
                break;
            }
        }
    }
    /**
     * Only the retry runnable, at position 3, calls this, so the position is not checked.
     */
    @Override
    public final void onPositionRun(int position) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.navigateToHelpTarget();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked as well, so the screen reports pending work when only an
        // included layout is dirty.
        if (cameraPermissionBinding.hasPendingBindings()) {
            return true;
        }
        if (multipleScannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the parent's bits with 0x80, which every property mask in executeBindings
            // includes.
            mDirtyFlags = 0x80L;
        }
        cameraPermissionBinding.invalidateAll();
        multipleScannerBinding.invalidateAll();
        requestRebind();
    }
}

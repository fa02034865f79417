/*
 * Base class that exposes the scanner screen's views and its two included bindings, and keeps the
 * self-scan view model field read by ScannerScreenBinding. The constructor passes the
 * observed-field count to ViewDataBinding, stores the views, and marks each included binding as
 * contained in this one by calling setContainedBinding right after assigning it. The overlay view
 * and the scanner container's fade container are received but not stored.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class ScannerScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RetryBaseBinding cameraPermissionBinding;

    @NonNull
    public final FrameLayout scannerContainer;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RadioButtonsBinding multipleScannerBinding;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Written by ScannerScreenBinding.setViewModel; read in executeBindings and by both callbacks.
     */
    protected dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel mViewModel;

    protected ScannerScreenBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final Button actionButton
            , final dk.meldenia.coopplus.scanner.OverlayView overlayView
            , final RetryBaseBinding cameraPermissionBinding
            , final FrameLayout scannerContainer
            , final TextView hintText
            , final RadioButtonsBinding multipleScannerBinding
            , final FrameLayout scannerContainerFadeContainer
            , final ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.cameraPermissionBinding = cameraPermissionBinding;
        // Called as soon as the include is assigned, so the subclass constructor and its
        // executeBindings already find it attached to this binding.
        setContainedBinding(this.cameraPermissionBinding);
        this.scannerContainer = scannerContainer;
        this.hintText = hintText;
        this.multipleScannerBinding = multipleScannerBinding;
        setContainedBinding(this.multipleScannerBinding);
        this.toolbar = toolbar;
    }
}

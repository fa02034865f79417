/*
 * Holds the QR start screen's view references, its two included bindings and its StartQrViewModel
 * for the concrete binding. The constructor stores the views it keeps and links both included
 * bindings to this one as children.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanner.OverlayView;
import dk.meldenia.coopplus.scanpay.start.StartQrViewModel;

public abstract class StartQrBindingBase extends ViewDataBinding {

    public final Button memberCardButton;
    public final TextView helpLink;
    public final Button shoppingListButton;
    public final RetryBaseBinding permissionBinding;
    public final FrameLayout scannerFrame;
    public final RadioButtonsBinding multipleScannerBinding;
    /**
     * Assigned by the subclass's setModel; null until then.
     */
    protected StartQrViewModel model;

    /**
     * overlay, scanTitle and scannerContainer are accepted but not stored here.
     */
    protected StartQrBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 Button memberCardButton, TextView helpLink, Button shoppingListButton,
                                 OverlayView overlay, RetryBaseBinding permissionBinding, FrameLayout scannerFrame,
                                 TextView scanTitle, RadioButtonsBinding multipleScannerBinding, FrameLayout scannerContainer) {
        super(bindingComponent, root, localFieldCount);

        this.memberCardButton = memberCardButton;
        this.helpLink = helpLink;
        this.shoppingListButton = shoppingListButton;
        this.permissionBinding = permissionBinding;
        // setContainedBinding makes this binding the container of the included one, so rebind
        // requests from the included binding are forwarded here.
        setContainedBinding(this.permissionBinding);
        this.scannerFrame = scannerFrame;
        this.multipleScannerBinding = multipleScannerBinding;
        setContainedBinding(this.multipleScannerBinding);
    }
}

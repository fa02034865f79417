/*
 * Abstract binding for the barcode dialog layout. It keeps the bound BarcodeViewModel in a
 * protected field for subclasses and exposes the action button publicly. The constructor forwards
 * its first three arguments to ViewDataBinding.
 */
package dk.meldenia.coopplus.membercard.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.membercard.barcode.BarcodeViewModel;

/**
 * This class holds all the views and data properties of the screen.
 */
@SuppressWarnings("unused")
public abstract class MemberBarcodeDialogBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel, then read when bindings run and when the action
     * button is clicked.
     */
    protected BarcodeViewModel viewModel;

    @NonNull
    public final Button actionButton;

    protected MemberBarcodeDialogBinding (Object _bindingComponent, View _root, int _localFieldCount, LinearLayout coopDialog, Button actionButton, TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.actionButton = actionButton;
    }
}

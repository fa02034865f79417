/*
 * Abstract holder for the scanner screen layout: it exposes the scan frame, the checkout text and
 * two child bindings, one for retry and one for the radio-button selector, and keeps the
 * BasketScanViewModel that the concrete binding reads.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanner.OverlayView;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanViewModel;

public abstract class ScannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RetryBaseBinding retryBinding;
    @NonNull
    public final FrameLayout scan;
    @NonNull
    public final RadioButtonsBinding scannerSelect;
    @NonNull
    public final TextView scannerCheckOut;
    protected BasketScanViewModel vm;
    protected ScannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OverlayView overlay
        , RetryBaseBinding retryBinding
        , FrameLayout scan
        , TextView scanTitle
        , RadioButtonsBinding scannerSelect
        , FrameLayout scannerContainer
        , TextView scannerCheckOut
        ) {
        // Both child bindings are registered as children of this binding as soon as they are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryBinding = retryBinding;
        setContainedBinding(this.retryBinding);
        this.scan = scan;
        this.scannerSelect = scannerSelect;
        setContainedBinding(this.scannerSelect);
        this.scannerCheckOut = scannerCheckOut;
    }

}

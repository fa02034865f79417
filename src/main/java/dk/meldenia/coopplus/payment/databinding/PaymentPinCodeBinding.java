/*
 * Holds the views of the payment PIN-code screen (a loading bubble, the PIN entry view and a
 * toolbar) plus a slot for its PinCodeViewModel. A subclass passes the resolved views to the
 * constructor, which only stores them in public final fields.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.payment.pincode.PinCodeViewModel;

public abstract class PaymentPinCodeBinding extends ViewDataBinding {
    public final BubbleLoadView loadingBubble;
    public final PinCodeView pinCodeView;
    public final ToolbarView toolbarView;
    /**
     * Null until a subclass assigns it; no setter is declared in this class.
     */
    protected PinCodeViewModel pinCodeViewModel;

    protected PaymentPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleLoadView loadingBubble
        , PinCodeView pinCodeView
        , ToolbarView toolbarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBubble = loadingBubble;
        this.pinCodeView = pinCodeView;
        this.toolbarView = toolbarView;
    }
}

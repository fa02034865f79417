/*
 * Abstract data-binding base for the pin-code change screen, holding its loading view, pin entry
 * view and toolbar, plus the ChangePinCodeViewModel in viewModel. It declares no setter for the
 * model, so code holding only this type has to set it through setVariable.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel;

public abstract class PinFragmentBinding extends ViewDataBinding {
    public final BubbleLoadView bubbleLoadView;
    public final PinCodeView pinCodeView;
    public final ToolbarView toolbarView;
    protected ChangePinCodeViewModel viewModel;

    protected PinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleLoadView bubbleLoadView2, PinCodeView pinCodeView2, ToolbarView toolbarView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLoadView = bubbleLoadView2;
        this.pinCodeView = pinCodeView2;
        this.toolbarView = toolbarView2;
    }
}

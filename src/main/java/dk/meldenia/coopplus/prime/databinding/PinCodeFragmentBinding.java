/*
 * Abstract binding for the pin code fragment layout that exposes its loading bubble, pin entry
 * view and toolbar as public fields next to a protected PrimePinCodeViewModel. The constructor
 * only forwards the binding arguments to ViewDataBinding and stores the three views.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeViewModel;

public abstract class PinCodeFragmentBinding extends ViewDataBinding {
  public final BubbleLoadView bubbleLoadView;

  public final PinCodeView pinCodeView;

  public final ToolbarView toolbarView;

  protected PrimePinCodeViewModel viewModel;

  protected PinCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView bubbleLoadView, PinCodeView pinCodeView, ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLoadView = bubbleLoadView;
    this.pinCodeView = pinCodeView;
    this.toolbarView = toolbarView;
  }
}

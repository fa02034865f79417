/*
 * Declares the typed view handles for the pin code layout and its static inflate entry points. The
 * subclass constructor passes in every view found in the layout. This class keeps the keypad grid,
 * the pin container and the two text views as public fields. Both inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.pin_code_view, and the cast assumes that layout
 * produces a PinCodeViewBinding.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import dk.meldenia.coopplus.core.ui.R;

public abstract class PinCodeViewBinding extends ViewDataBinding {
  public final GridLayout keypadGrid;

  public final LinearLayout pinContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  protected PinCodeViewBinding(Object bindingComponent, View root, int localFieldCount,
      GridLayout keypadGrid, LinearLayout pinContainer, TextView pinKeypad0, TextView pinKeypad1,
      TextView pinKeypad2, TextView pinKeypad3, TextView pinKeypad4, TextView pinKeypad5,
      TextView pinKeypad6, TextView pinKeypad7, TextView pinKeypad8, TextView pinKeypad9,
      ImageView pinKeypadDelete, TextView pinKeypadEmpty, TextView titleText,
      TextView subtitleText) {
    // localFieldCount is the number of observable fields the binding tracks. The Impl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.keypadGrid = keypadGrid;
    this.pinContainer = pinContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Uses whatever DataBindingUtil.getDefaultComponent() returns as the component. Call inflateWithComponent
   * to pass a different one.
   */
  public static PinCodeViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return inflateWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinCodeViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    // With attachToParent true the inflated view is added to root. Otherwise root can only supply
    // layout parameters.
    return (PinCodeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pin_code_view, root, attachToParent, component);
  }
}

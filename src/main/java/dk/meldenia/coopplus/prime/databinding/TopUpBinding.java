/*
 * Declares a binding with a title TextView, the manualContainer LinearLayout, a TopUpSliderView, a
 * confirm Button and a ToolbarView, set once by the constructor, plus the TopUpViewModel in
 * mViewModel that TopUpBindingImpl registers, reads and calls.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel;
import dk.meldenia.coopplus.prime.view.TopUpSliderView;

public abstract class TopUpBinding extends ViewDataBinding {

  /**
   * Written by TopUpBindingImpl.setViewModel and read afresh on each bind and click, so it may be
   * null.
   */
  protected TopUpViewModel mViewModel;

  public final TextView titleView;

  public final LinearLayout manualContainer;

  public final dk.meldenia.coopplus.prime.view.TopUpSliderView slider;

  public final Button confirmButton;

  public final ToolbarView toolbar;

  protected TopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout manualContainer, ConstraintLayout rootContainer,
      TopUpSliderView slider, Button confirmButton, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.manualContainer = manualContainer;
    this.slider = slider;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }
}

/*
 * Abstract holder for the success screen layout. It exposes the container, title, done button,
 * timer, message and toolbar views as public final fields, and keeps the SuccessViewModel in
 * mSuccessState for a subclass to bind. The constructor hands the binding component, root and
 * local field count to ViewDataBinding before storing the views.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.TimerView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.scanpay.success.SuccessViewModel;

public abstract class SuccessFragmentBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final TextView titleView;

  public final Button doneButton;

  public final TimerView timerView;

  public final TextView messageView;

  public final ToolbarView toolbarView;

  /**
   * Stays null until a subclass assigns it, because the constructor does not set it.
   */
  protected SuccessViewModel mSuccessState;

  protected SuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView titleView, FrameLayout noGateContainer,
      LinearLayout priceContainer, LinearLayout productCountContainer, Button doneButton,
      TimerView timerView, TextView messageView, ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.doneButton = doneButton;
    this.timerView = timerView;
    this.messageView = messageView;
    this.toolbarView = toolbarView;
  }
}

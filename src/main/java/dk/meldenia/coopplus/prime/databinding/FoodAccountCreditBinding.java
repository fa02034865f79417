/*
 * Defines the binding for the food account credit screen. It exposes the close button, scroll
 * view, container, title view and toolbar as public fields and holds a CreditViewModel field.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel;

public abstract  class FoodAccountCreditBinding extends ViewDataBinding {

  @NonNull
  public final Button closeButton;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ToolbarView toolbar;
  /**
   * Model field for the credit screen. Nothing in this class assigns or reads it.
   */
  protected CreditViewModel credit;

  /**
   * Receives the screen's views as arguments and stores the close button, scroll view, container,
   * title view and toolbar. The local field count goes to ViewDataBinding to size its
   * observed-object slots.
   */
  protected FoodAccountCreditBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, CardView cardView, Button closeButton, NestedScrollView scrollView, ConstraintLayout container, TextView titleView, TextView titleText, ImageView closeButton1, TextView subtitleView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.container = container;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
}

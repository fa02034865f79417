/*
 * Declares the view references and view model slot that a data-binding implementation fills for
 * the external payment method selector layout; PaymentExternalMethodSelectorBindingImpl supplies
 * the views from the inflated layout and writes mViewModel.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel;

public abstract class PaymentExternalMethodSelectorBinding extends ViewDataBinding {
  public final FrameLayout backdrop;

  public final RecyclerView itemsView;

  public final LinearLayout slideContainer;

  /**
   * Written by setViewModel in the implementation, then read both when bindings execute and when
   * the backdrop is clicked.
   */
  protected PaymentExternalMethodSelectorViewModel mViewModel;

  protected PaymentExternalMethodSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backdrop, RecyclerView itemsView,
      LinearLayout slideContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.itemsView = itemsView;
    this.slideContainer = slideContainer;
  }
}

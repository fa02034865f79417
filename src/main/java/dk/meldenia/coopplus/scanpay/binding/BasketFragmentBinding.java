/*
 * Abstract holder for the basket screen layout. It exposes the animation, total, loading, icon,
 * hint, subtitle, checkout button, item list, edit and footer views as public final fields. It
 * keeps the screen's BasketViewModel in mBasket for a subclass to bind. The constructor forwards
 * the binding component, root view and local field count to ViewDataBinding, then stores each view
 * it was given.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel;

public abstract class BasketFragmentBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final MoneyTextView totalView;

  public final BubbleLoadView loadingView;

  public final ImageView iconView;

  public final TextView hintView;

  public final TextView subtitleView;

  public final Button checkoutButton;

  public final RecyclerView itemsList;

  public final TextView editText;

  public final TextView footerView;

  /**
   * Stays null until set, because the constructor leaves it unassigned.
   */
  protected BasketViewModel mBasket;

  protected BasketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, MoneyTextView totalView, BubbleLoadView loadingView,
      TextView titleEdit, ImageView iconView, TextView hintView, TextView subtitleView,
      Button checkoutButton, RecyclerView itemsList, TextView editText, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.totalView = totalView;
    this.loadingView = loadingView;
    this.iconView = iconView;
    this.hintView = hintView;
    this.subtitleView = subtitleView;
    this.checkoutButton = checkoutButton;
    this.itemsList = itemsList;
    this.editText = editText;
    this.footerView = footerView;
  }
}

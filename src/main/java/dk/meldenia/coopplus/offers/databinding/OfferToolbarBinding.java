/*
 * Abstract binding that exposes a layout's two buttons, its card container and its
 * OfferToolbarView. It carries a bindable OfferDisplay for a concrete subclass to render. Unlike
 * its sibling bindings, it declares no inflate helpers and no setter.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.offers.base.OfferDisplay;

public abstract class OfferToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OfferToolbarView toolbar;

  /**
   * Protected and without a setter here, so only subclasses or same-package code can assign the
   * display.
   */
  @Bindable
  protected OfferDisplay offerDisplay;

  protected OfferToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button secondaryButton, Button primaryButton, CardView cardView, OfferToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.cardView = cardView;
    this.toolbar = toolbar;
  }
}

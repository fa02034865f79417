/*
 * Abstract data-binding base for a layout bound to a CoopBasketViewModel; it keeps the bound
 * basket in a protected field and leaves setBasket to subclasses.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel;

public abstract class BasketBinding extends ViewDataBinding {
  protected CoopBasketViewModel basket;

  protected BasketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBasket(@Nullable CoopBasketViewModel basket);
}

/*
 * Base type for the buy-online screen binding, exposing three clickable cards and a toolbar
 * together with the BuyOnlineViewModel they are bound to.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel;

public abstract class BuyOnlineBinding extends ViewDataBinding {
  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  public final ToolbarView toolbar;

  protected BuyOnlineViewModel mViewModel;

  /**
   * Of the views passed in, only the three cards and the toolbar are stored as fields here.
   */
  protected BuyOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, CardView thirdCard, LinearLayout itemsContainer,
      ImageView logoMad, ImageView logoShopping, ImageView logoVin, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.toolbar = toolbar;
  }
}

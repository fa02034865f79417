/*
 * Base binding for one card row in a card selector, holding the icon, checkmark, title and
 * subtitle views and the bound CardItem. The static inflate methods inflate
 * payment_card_selector_item and return the binding. The shorter overload supplies
 * DataBindingUtil's default binding component.
 */
package dk.meldenia.coopplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel;

public abstract class PaymentCardSelectorItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView checkmark;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Assigned only by the subclass's setItem, and null until an item is bound.
   */
  protected CardSelectorViewModel.CardItem item;

  protected PaymentCardSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView checkmark, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkmark = checkmark;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static PaymentCardSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentCardSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal builds the binding that is registered for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_card_selector_item, root, attachToRoot, component);
  }
}

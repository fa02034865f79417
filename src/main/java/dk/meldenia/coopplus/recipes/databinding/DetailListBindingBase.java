/*
 * Holds the four public view references and the bound HowToViewModel for the how-to list binding.
 * The constructor takes the title, subtitle, list and count views in that order and stores each in
 * a final field, while the subclass's setItem assigns mItem.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel;

public abstract class DetailListBindingBase extends ViewDataBinding {
  public final TextView countText;

  public final RecyclerView itemList;

  public final TextView subtitleText;

  public final TextView titleText;

  protected HowToViewModel mItem;

  protected DetailListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RecyclerView itemList, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.countText = countText;
  }
}

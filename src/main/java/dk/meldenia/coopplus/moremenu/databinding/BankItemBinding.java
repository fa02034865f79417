/*
 * Base type for one bank row, exposing its two buttons, title, subtitle and logo views along with
 * the BankItemViewModel the row shows.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.bank.BankItemViewModel;

public abstract class BankItemBinding extends ViewDataBinding {
  public final Button leftButton;

  public final Button rightButton;

  public final TextView titleText;

  public final ImageView logoImage;

  public final TextView subtitleText;

  protected BankItemViewModel mItem;

  protected BankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, TextView titleText, ImageView logoImage,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
  }

  /**
   * The row's texts, icon, visibility and button actions all come from the item set here; a
   * concrete binding stores it and schedules a rebind.
   */
  public abstract void setItem(BankItemViewModel item);
}

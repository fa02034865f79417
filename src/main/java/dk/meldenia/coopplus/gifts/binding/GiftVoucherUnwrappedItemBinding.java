/*
 * Abstract data binding for the unwrapped voucher card built from
 * R.layout.gift_voucher_unwrapped_item, exposing its button, three text views, image and card. The
 * bound VoucherItemViewModel sits in a protected field that getVoucher reads and the generated
 * subclass writes. The inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal with the default or a given binding component.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.overview.features.VoucherItemViewModel;

public abstract class GiftVoucherUnwrappedItemBinding extends ViewDataBinding {
  public final Button unwrapButton;

  public final TextView bonusText;

  public final TextView bonusValueText;

  public final TextView titleFirst;

  public final ImageView voucherImage;

  public final CardView cardView;

  /**
   * Null until the subclass setter stores a model.
   */
  protected VoucherItemViewModel voucher;

  protected GiftVoucherUnwrappedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button unwrapButton, TextView bonusText, TextView bonusValueText,
      TextView titleFirst, ImageView voucherImage, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unwrapButton = unwrapButton;
    this.bonusText = bonusText;
    this.bonusValueText = bonusValueText;
    this.titleFirst = titleFirst;
    this.voucherImage = voucherImage;
    this.cardView = cardView;
  }

  public VoucherItemViewModel getVoucher() {
    return voucher;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component and passes
   * attachToRoot through unchanged.
   */
  public static GiftVoucherUnwrappedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftVoucherUnwrappedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GiftVoucherUnwrappedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_voucher_unwrapped_item, root, attachToRoot, component);
  }
}

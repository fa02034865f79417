/*
 * Abstract data binding for one gift voucher card built from R.layout.gift_voucher_item. It
 * exposes fourteen view references, which a generated subclass supplies through the constructor.
 * The bound VoucherItemViewModel sits in a protected field that the subclass writes and reads when
 * binding. The static inflate methods create instances through ViewDataBinding.inflateInternal, so
 * callers get a concrete binding without naming the subclass.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.meldenia.coopplus.core.ui.SwitchTextView;
import dk.meldenia.coopplus.core.ui.TopCropImageView;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.overview.features.VoucherItemViewModel;

public abstract class GiftVoucherItemBinding extends ViewDataBinding {
  public final SwitchTextView activateSwitch;

  public final TextView activateDescription;

  public final ImageView backgroundBottomImage;

  public final TopCropImageView backgroundTopImage;

  public final TextView bonusValueText;

  public final TextView bonusText;

  public final CardView cardView;

  public final LinearLayout chainsLayout;

  public final ImageView circlesBottomImage;

  public final ImageView circlesTopImage;

  public final CircleImageView voucherImage;

  public final TextView titleFirst;

  public final TextView titleSecond;

  public final TextView validityText;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass setter stores a model;
   * getVoucher returns it unchanged.
   */
  protected VoucherItemViewModel voucher;

  protected GiftVoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchTextView activateSwitch, TextView activateDescription, ImageView backgroundBottomImage,
      TopCropImageView backgroundTopImage, TextView bonusValueText, TextView bonusText,
      CardView cardView, LinearLayout chainsLayout, ImageView circlesBottomImage,
      ImageView circlesTopImage, CircleImageView voucherImage, TextView titleFirst,
      TextView titleSecond, TextView validityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateSwitch = activateSwitch;
    this.activateDescription = activateDescription;
    this.backgroundBottomImage = backgroundBottomImage;
    this.backgroundTopImage = backgroundTopImage;
    this.bonusValueText = bonusValueText;
    this.bonusText = bonusText;
    this.cardView = cardView;
    this.chainsLayout = chainsLayout;
    this.circlesBottomImage = circlesBottomImage;
    this.circlesTopImage = circlesTopImage;
    this.voucherImage = voucherImage;
    this.titleFirst = titleFirst;
    this.titleSecond = titleSecond;
    this.validityText = validityText;
  }

  public VoucherItemViewModel getVoucher() {
    return voucher;
  }

  /**
   * Uses DataBindingUtil's default binding component and passes attachToRoot straight through.
   * Pass false when the parent adds the view itself, as a RecyclerView does.
   */
  public static GiftVoucherItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource and casts the result, which assumes inflateInternal returned the
   * binding generated for gift_voucher_item.
   */
  @Deprecated
  public static GiftVoucherItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GiftVoucherItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_voucher_item, root, attachToRoot, component);
  }
}

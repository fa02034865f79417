/*
 * Abstract data binding for a single store row built from R.layout.gift_voucher_store, with an
 * icon image and a store text view. The icon and text values live in protected fields and are set
 * through abstract setters that the generated subclass implements. The static inflate methods
 * build the concrete binding through ViewDataBinding.inflateInternal, using the default or a given
 * component.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.R;

public abstract class GiftVoucherStoreBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView storeText;

  /**
   * Boxed, so it may be null; the subclass turns null into 0 when binding.
   */
  protected Integer icon;

  protected String text;

  protected GiftVoucherStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView storeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.storeText = storeText;
  }

  public abstract void setIcon(Integer icon);

  public abstract void setText(String text);

  public static GiftVoucherStoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftVoucherStoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GiftVoucherStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_voucher_store, root, attachToRoot, component);
  }
}

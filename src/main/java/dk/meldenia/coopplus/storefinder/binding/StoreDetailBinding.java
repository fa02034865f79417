/*
 * Declares the views of the store detail screen and its StoreDetailViewModel, which
 * StoreDetailBindingImpl fills in and keeps up to date. The constructor passes the root and local
 * field count to ViewDataBinding and stores the opening hours list and title, address, logo, phone
 * text, phone button and toolbar as final fields.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel;

public abstract class StoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView openingHoursList;

  @NonNull
  public final TextView openingHoursTitle;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storePhoneButton;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Replaced through the subclass's setViewModel, which registers it for observation and raises a
   * BR.viewModel change.
   */
  @Bindable
  protected StoreDetailViewModel mViewModel;

  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerView divider1, DividerView dividerView, RecyclerView openingHoursList,
      TextView openingHoursTitle, TextView storeAddress, ImageView storeLogo, TextView storePhone,
      TextView storePhoneButton, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingHoursList = openingHoursList;
    this.openingHoursTitle = openingHoursTitle;
    this.storeAddress = storeAddress;
    this.storeLogo = storeLogo;
    this.storePhone = storePhone;
    this.storePhoneButton = storePhoneButton;
    this.toolbar = toolbar;
  }
}

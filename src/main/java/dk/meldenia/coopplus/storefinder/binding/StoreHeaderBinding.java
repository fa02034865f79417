/*
 * Holds the views of a store header: name, address, opening status text, logo and logo background.
 * It declares no bindable variable, so there is no view model to set, and the constructor passes
 * the root and local field count to ViewDataBinding and stores the five views.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class StoreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final ImageView storeLogoBackground;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeOpeningStatus;

  protected StoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView storeAddress, ImageView storeLogo, ImageView storeLogoBackground,
      TextView storeName, TextView storeOpeningStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeAddress = storeAddress;
    this.storeLogo = storeLogo;
    this.storeLogoBackground = storeLogoBackground;
    this.storeName = storeName;
    this.storeOpeningStatus = storeOpeningStatus;
  }
}

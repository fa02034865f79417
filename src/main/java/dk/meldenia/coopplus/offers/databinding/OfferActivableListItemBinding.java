/*
 * Abstract binding for the offer_activable_list_item_new layout. It exposes a button, an icon and
 * a nested OfferPriceBaseBinding, and it carries a bindable ActivatableOfferItem. The inflate
 * helpers create the concrete subclass through inflateInternal. The constructor registers the
 * nested binding as contained, so the nested binding's rebind requests are routed through this
 * binding.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.ActivatableOfferItem;

public abstract class OfferActivableListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button mButton;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final OfferPriceBaseBinding mItem;

  /**
   * Written by the subclass's setChainOffer and read back through getChainOffer.
   */
  @Bindable
  protected ActivatableOfferItem mChainOffer;

  protected OfferActivableListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mButton, ImageView mIcon, OfferPriceBaseBinding mItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButton = mButton;
    this.mIcon = mIcon;
    this.mItem = mItem;
    // Without this call, the included price binding would schedule its rebinds on its own instead
    // of through the parent binding.
    this.setContainedBinding(mItem);
  }

  @NonNull
  public static OfferActivableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferActivableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the _new layout. OfferActivableListItemNewBinding is the concrete class built from
    // it.
    return ViewDataBinding.<OfferActivableListItemBinding>inflateInternal(inflater, R.layout.offer_activable_list_item_new, root, attachToRoot, component);
  }

  @Nullable
  public ActivatableOfferItem getChainOffer() {
    return mChainOffer;
  }
}

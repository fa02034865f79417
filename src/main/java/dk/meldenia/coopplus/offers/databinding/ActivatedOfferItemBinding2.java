/*
 * Binds one activated-offer row. The concrete subclass that inflateInternal builds for
 * R.layout.activated_offers_item receives the row's three views in this constructor, and its
 * setActivatedOffer implementation pushes an OfferItem into them. Callers inflate with the
 * three-argument inflate, then set the offer.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.OfferItem;

/**
 * Abstract binding for an activated-offer row (activated_offers_item): the offer image, its badge and
 * the item frame.
 */
public abstract class ActivatedOfferItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final ImageView offerBadge;

  @NonNull
  public final View itemFrame;

  @Bindable
  protected OfferItem activatedOffer;

  protected ActivatedOfferItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerImage, ImageView offerBadge, View itemFrame) {
    // _localFieldCount tells the base class how many observable fields the layout's expressions
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.offerImage = offerImage;
    this.offerBadge = offerBadge;
    this.itemFrame = itemFrame;
  }

  public abstract void setActivatedOffer(@Nullable OfferItem activatedOffer);

  @Nullable
  public OfferItem getActivatedOffer() {
    return activatedOffer;
  }

  @NonNull
  public static ActivatedOfferItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatedOfferItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is also added to root.
    return ViewDataBinding.<ActivatedOfferItemBinding2>inflateInternal(inflater, R.layout.activated_offers_item, root, attachToRoot, component);
  }
}

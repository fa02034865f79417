/*
 * Abstract base for a view binding over the activated_offer_anim_item layout. It holds two image
 * views and a bindable OfferLink. Its inflate helpers pass layout inflation to
 * ViewDataBinding.inflateInternal, which returns the concrete subclass that implements setOffer.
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
import dk.meldenia.coopplus.offers.animation.OfferLink;

public abstract class ActivatedOfferAnimItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final ImageView offerBackground;

  /**
   * Bindable model that the subclass reads when it rebinds. It is written through setOffer, not
   * assigned directly.
   */
  @Bindable
  protected OfferLink offer;

  protected ActivatedOfferAnimItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerImage, ImageView offerBackground, View itemFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerImage = offerImage;
    this.offerBackground = offerBackground;
  }

  @NonNull
  public static ActivatedOfferAnimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form delegates using the process-wide default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatedOfferAnimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivatedOfferAnimItemBinding>inflateInternal(inflater, R.layout.activated_offer_anim_item, root, attachToRoot, component);
  }

  /**
   * ActivatedOfferItemBinding implements this: it stores the link, marks it dirty and requests a
   * rebind. A null link is accepted.
   */
  public abstract void setOffer(@Nullable OfferLink offer);
}

/*
 * Abstract data-binding base for one activated-offer list item. It holds the activated icon view
 * and the bound ActivatedOfferItem, and its inflate helpers build the binding from the
 * offer_activable_activated_item layout.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.activable.ActivatedOfferItem;

public abstract class OfferActivableActivatedItemBinding extends ViewDataBinding {
  public final ImageView activatedIcon;

  protected ActivatedOfferItem offer;

  protected OfferActivableActivatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activatedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activatedIcon = activatedIcon;
  }

  public static OfferActivableActivatedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferActivableActivatedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal resolves the generated binding for this layout and returns it cast to this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.offer_activable_activated_item, root, attachToRoot, component);
  }
}

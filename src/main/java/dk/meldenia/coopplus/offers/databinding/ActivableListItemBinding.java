/*
 * Abstract binding for the offer_activable_list_item layout. It holds the action button, image,
 * title and the nested details binding, plus the ActivableOfferItem that a subclass binds to them.
 * The static inflate methods create the concrete binding from that layout resource.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferItem;

public abstract class ActivableListItemBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView image;

  public final OfferBinding details;

  public final TextView title;

  protected ActivableOfferItem mViewModel;

  protected ActivableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView image, OfferBinding details, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.image = image;
    this.details = details;
    // Registers the nested details binding as a child of this one, so its rebinds are tied to this
    // binding.
    setContainedBinding(this.details);
    this.title = title;
  }

  public ActivableOfferItem getViewModel() {
    return mViewModel;
  }

  public static ActivableListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes on the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivableListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivableListItemBinding>inflateInternal(inflater, R.layout.offer_activable_list_item, root, attachToRoot, component);
  }
}

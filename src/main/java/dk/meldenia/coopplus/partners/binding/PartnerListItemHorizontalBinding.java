/*
 * Declares the horizontal partner card binding: the card, image, icon and title views plus the
 * PartnerItem view model that a concrete subclass fills. The static inflate methods build it from
 * the partner_list_item_horizontal layout.
 */
package dk.meldenia.coopplus.partners.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.partners.R;
import dk.meldenia.coopplus.partners.main.PartnerItem;

public abstract class PartnerListItemHorizontalBinding extends ViewDataBinding {
  protected PartnerItem viewModel;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;


  protected PartnerListItemHorizontalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView card, ImageView image, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.icon = icon;
    this.title = title;
  }


  public static PartnerListItemHorizontalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, if there is one, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PartnerListItemHorizontalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout.
    return (PartnerListItemHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.partner_list_item_horizontal, root, attachToRoot, component);
  }
}

/*
 * Declares the vertical partner card binding: the image and card views plus the PartnerItem view
 * model that a concrete subclass fills. The title view exists only in the subclass. The static
 * inflate methods build the binding from the partner_list_item_vertical layout.
 */
package dk.meldenia.coopplus.partners.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.partners.R;
import dk.meldenia.coopplus.partners.main.PartnerItem;

public abstract class PartnerListItemVerticalBinding extends ViewDataBinding {
  protected PartnerItem viewModel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;


  protected PartnerListItemVerticalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
  }


  public static PartnerListItemVerticalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, if there is one, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PartnerListItemVerticalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout.
    return (PartnerListItemVerticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.partner_list_item_vertical, root, attachToRoot, component);
  }
}

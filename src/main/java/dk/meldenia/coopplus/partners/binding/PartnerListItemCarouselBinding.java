/*
 * Declares the carousel row binding: the RecyclerView field and the PartnerCarouselItem view model
 * that a concrete subclass fills. Its static inflate methods build the binding from the
 * partner_list_item_carousel layout.
 */
package dk.meldenia.coopplus.partners.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.partners.R;
import dk.meldenia.coopplus.partners.main.PartnerCarouselItem;

public abstract class PartnerListItemCarouselBinding extends ViewDataBinding {
  protected PartnerCarouselItem viewModel;

  @NonNull
  public final RecyclerView carousel;


  protected PartnerListItemCarouselBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }


  public static PartnerListItemCarouselBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, if there is one, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PartnerListItemCarouselBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout.
    return (PartnerListItemCarouselBinding) ViewDataBinding.inflateInternal(inflater, R.layout.partner_list_item_carousel, root, attachToRoot, component);
  }
}

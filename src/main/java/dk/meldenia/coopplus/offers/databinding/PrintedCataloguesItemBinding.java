/*
 * Abstract binding for offer_printed_catalogues_list_item. It exposes the logo image and the
 * nested offers RecyclerView, and holds the ChainHeaderItem that a subclass binds to them. The
 * inflate methods create the concrete binding from that layout.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.items.ChainHeaderItem;

public abstract class PrintedCataloguesItemBinding extends ViewDataBinding {
  public final ImageView image;

  public final RecyclerView offersList;

  protected ChainHeaderItem mItem;

  protected PrintedCataloguesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView offersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.offersList = offersList;
  }

  public static PrintedCataloguesItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes on the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintedCataloguesItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PrintedCataloguesItemBinding>inflateInternal(inflater, R.layout.offer_printed_catalogues_list_item, root, attachToRoot, component);
  }
}

/*
 * Abstract binding base that exposes a store's logo and title views and holds the Store and image
 * URI that a subclass binds to them.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.stores.factory.Store;

public abstract class StoreItemBinding extends ViewDataBinding {
  public final ImageView logo;

  public final TextView title;

  protected Store mViewModel;

  protected Uri mImageUri;

  protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
  }
}

/*
 * Declares the binding for the product row layout. It exposes the product image and holds the row
 * as a bindable item that ShoppingListProductItemBindingImpl reads when binding. The static
 * inflate methods create the layout and its binding together, and the short form uses the default
 * binding component.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListItemRow;

public abstract class ShoppingListProductItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView productImage;

  @Bindable
  protected ShoppingListItemRow item;

  protected ShoppingListProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
  }

  @Nullable
  public ShoppingListItemRow getItem() {
    return item;
  }

  @NonNull
  public static ShoppingListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom binding component use this
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ShoppingListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListProductItemBinding>inflateInternal(inflater, R.layout.shopping_list_product_item, root, attachToRoot, component);
  }
}

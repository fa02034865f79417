/*
 * Declares the binding for the compact product row layout. It exposes the checkbox, two text views
 * and the product image, and holds the row as a bindable item for
 * ShoppingListProductSmallItemBindingImpl to read. The static inflate methods create the layout
 * and its binding together. The short form uses the default binding component, and the long form
 * passes a given component through to inflateInternal.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListItemRow;

public abstract class ShoppingListProductSmallItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView productImage;

  @Bindable
  protected ShoppingListItemRow item;

  protected ShoppingListProductSmallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, TextView titleText, TextView subtitleText,
      ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.productImage = productImage;
  }

  @Nullable
  public ShoppingListItemRow getItem() {
    return item;
  }

  @NonNull
  public static ShoppingListProductSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both forms inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ShoppingListProductSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListProductSmallItemBinding>inflateInternal(inflater, R.layout.shopping_list_product_small_item, root, attachToRoot, component);
  }
}

/*
 * Declares the binding for a search result row whose bindable item is a SearchItemViewModel. It
 * exposes no views as fields, so everything on screen comes from binding to the item. The static
 * inflate methods create the result item layout and its binding together, and the short form uses
 * the default binding component.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel.SearchItemViewModel;

public abstract class ShoppingListResultItemBinding extends ViewDataBinding {

  @Bindable
  protected SearchItemViewModel item;

  protected ShoppingListResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the local field count is passed on, because this binding keeps no view references of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShoppingListResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ShoppingListResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListResultItemBinding>inflateInternal(inflater, R.layout.shopping_list_result_item, root, attachToRoot, component);
  }
}

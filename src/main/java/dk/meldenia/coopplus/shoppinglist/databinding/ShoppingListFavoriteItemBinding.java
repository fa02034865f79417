/*
 * Declares what every binding of the favourite row layout offers: a nullable FavoriteItemViewModel
 * field that subclasses fill in setViewModel, a getter for it, and static inflate methods.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.R;

/**
 * Base binding for shopping_list_favorite_item: one favourite shown as its name.
 */
public abstract class ShoppingListFavoriteItemBinding extends ViewDataBinding {
  @Nullable
  protected dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel.FavoriteItemViewModel mViewModel;

  protected ShoppingListFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel.FavoriteItemViewModel viewModel);

  @Nullable
  public dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel.FavoriteItemViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null before the first one.
    return mViewModel;
  }

  @NonNull
  public static ShoppingListFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates shopping_list_favorite_item and returns the binding the library
    // creates for it, cast to this type. attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<ShoppingListFavoriteItemBinding>inflateInternal(inflater, R.layout.shopping_list_favorite_item, root, attachToRoot, component);
  }
}

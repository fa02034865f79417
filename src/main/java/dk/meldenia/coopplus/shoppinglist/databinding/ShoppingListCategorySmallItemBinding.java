/*
 * Abstract data-binding base for the small category item layout. Both inflate overloads load
 * R.layout.shopping_list_category_small_item via ViewDataBinding.inflateInternal and cast the
 * result. getCategory returns the CategoryHeader held for the concrete subclass to bind.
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
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.CategoryHeader;

public abstract class ShoppingListCategorySmallItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setCategory. It is null until then, and binding then uses
   * colour 0 and no text.
   */
  protected CategoryHeader mCategory;

  protected ShoppingListCategorySmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShoppingListCategorySmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListCategorySmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShoppingListCategorySmallItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.shopping_list_category_small_item, root, attachToRoot, component);
  }

  @Nullable
  public CategoryHeader getCategory() {
    return mCategory;
  }
}

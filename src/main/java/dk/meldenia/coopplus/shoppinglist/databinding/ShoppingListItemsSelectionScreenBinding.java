/*
 * Abstract base binding for the shopping_list_items_selection_screen layout: it exposes the
 * RecyclerView and save Button as public fields and keeps the current
 * ShoppingListItemsSelectionViewModel, which a subclass sets through setViewModel. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id; the three-argument form
 * supplies DataBindingUtil's default component.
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
 * Base binding for shopping_list_items_selection_screen: the selectable rows and the save button.
 */
public abstract class ShoppingListItemsSelectionScreenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button saveButton;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns it as is.
   */
  @Nullable
  protected dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ShoppingListItemsSelectionBindingImpl passes 0.
   */
  protected ShoppingListItemsSelectionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel viewModel);

  @Nullable
  public dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingListItemsSelectionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListItemsSelectionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListItemsSelectionScreenBinding>inflateInternal(inflater, R.layout.shopping_list_items_selection_screen, root, attachToRoot, component);
  }
}

/*
 * Abstract base binding for the shopping_list_options_screen layout: it exposes the mark-all
 * Button as a public field and keeps the current ShoppingListOptionsViewModel, which a subclass
 * sets through setViewModel. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id; the three-argument form supplies DataBindingUtil's default component.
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
 * Base binding for shopping_list_options_screen: the overlay with the mark-all-as-bought button.
 */
public abstract class ShoppingListOptionsScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button markAllButton;

  /**
   * Null until setViewModel stores one; getViewModel returns it as is.
   */
  @Nullable
  protected dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ShoppingListOptionsBindingImpl passes 0.
   */
  protected ShoppingListOptionsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button markAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markAllButton = markAllButton;
  }

  public abstract void setViewModel(@Nullable dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel viewModel);

  @Nullable
  public dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingListOptionsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListOptionsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListOptionsScreenBinding>inflateInternal(inflater, R.layout.shopping_list_options_screen, root, attachToRoot, component);
  }
}

/*
 * Declares the inspiration list row's image, title and subtitle views and inflates the
 * food_inspiration_recipe_item layout. FoodInspirationRecipeItemBindingImpl extends it: it stores
 * mItem through setItem and writes into these views when it rebinds.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationListItem;

/**
 * Holds the views of the inspiration list row and the InspirationListItem it shows.
 */
public abstract class FoodInspirationRecipeItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Written only by the subclass's setItem. Its executeBindings and click handler read it.
   */
  protected InspirationListItem mItem;

  protected FoodInspirationRecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Uses the app's default DataBindingComponent. When attachToRoot is true, the inflated row is
   * added to root.
   */
  public static FoodInspirationRecipeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass the DataBindingComponent that the binding adapters should use.
   */
  @Deprecated
  public static FoodInspirationRecipeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FoodInspirationRecipeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.food_inspiration_recipe_item, root,
        attachToRoot, component);
  }
}

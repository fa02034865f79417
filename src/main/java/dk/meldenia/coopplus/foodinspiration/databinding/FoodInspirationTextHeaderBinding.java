/*
 * Declares the text header item's title and subtitle views and inflates the
 * food_inspiration_text_header_item layout. FoodInspirationTextHeaderItemBindingImpl extends it,
 * sets mItem and fills the two views from it.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.main.items.BaseInspiration;

/**
 * Holds the views of the text header item and the BaseInspiration it shows.
 */
public abstract class FoodInspirationTextHeaderBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Written by the subclass's setItem and read by its executeBindings and click handler.
   */
  protected BaseInspiration mItem;

  protected FoodInspirationTextHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Inflates with the app's default DataBindingComponent. With attachToRoot true the view is added
   * to root.
   */
  public static FoodInspirationTextHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit DataBindingComponent for the binding adapters.
   */
  @Deprecated
  public static FoodInspirationTextHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FoodInspirationTextHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.food_inspiration_text_header_item, root,
        attachToRoot, component);
  }
}

/*
 * Declares the title view above the inspiration list and inflates the food_inspiration_title_item
 * layout. FoodInspirationTitleItemBindingImpl extends it and writes the InspirationHeader's
 * heading into titleView.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationHeader;

/**
 * Holds the views of the title above the inspiration list and the InspirationHeader it shows.
 */
public abstract class FoodInspirationTitleItemBinding extends ViewDataBinding {

  public final TextView titleView;

  /**
   * Set by the subclass's setItem and read by its executeBindings.
   */
  protected InspirationHeader mItem;

  protected FoodInspirationTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * Inflates with the default DataBindingComponent. With attachToRoot true the view is added to
   * root.
   */
  public static FoodInspirationTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes the DataBindingComponent explicitly.
   */
  @Deprecated
  public static FoodInspirationTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FoodInspirationTitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.food_inspiration_title_item, root,
        attachToRoot, component);
  }
}

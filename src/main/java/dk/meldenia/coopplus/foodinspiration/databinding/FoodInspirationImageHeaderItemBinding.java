/*
 * Abstract binding for the image header item layout. It exposes its title text view and holds the
 * BaseInspiration item to be shown. The inflate methods build it from that layout resource, and
 * the three-argument form passes on the default binding component.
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

public abstract class FoodInspirationImageHeaderItemBinding extends ViewDataBinding {

  public final TextView titleView;

  /**
   * Holds the item that a subclass binds into the title view and the rest of the layout.
   */
  protected BaseInspiration mItem;

  protected FoodInspirationImageHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public static FoodInspirationImageHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default data binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodInspirationImageHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast expects this layout resource to produce this binding type. attachToRoot decides
    // whether the view is added to root.
    return (FoodInspirationImageHeaderItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.food_inspiration_image_header_item, root, attachToRoot, component);
  }
}

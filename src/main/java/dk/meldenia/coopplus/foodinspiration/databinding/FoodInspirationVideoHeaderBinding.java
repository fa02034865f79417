/*
 * Abstract data binding for the food_inspiration_video_header_item layout. It exposes the image,
 * title and subtitle views and the BaseInspiration bound into them, while a subclass does the
 * actual binding. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates
 * the layout and returns the binding created for it, cast to this type.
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
import dk.meldenia.coopplus.foodinspiration.main.items.BaseInspiration;

/**
 * Holds the views of the video header item and the BaseInspiration it shows.
 */
public abstract class FoodInspirationVideoHeaderBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Written by the subclass's setItem and read again at bind and click time; it stays null until
   * an item is set.
   */
  protected BaseInspiration mItem;

  protected FoodInspirationVideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleView,
      TextView subtitleView) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static FoodInspirationVideoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodInspirationVideoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only because this layout's binding is a subtype of this class.
    return (FoodInspirationVideoHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.food_inspiration_video_header_item, root,
        attachToRoot, component);
  }
}

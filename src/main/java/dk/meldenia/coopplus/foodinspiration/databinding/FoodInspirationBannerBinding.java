/*
 * Abstract binding for the food inspiration banner layout. It exposes the button and the container
 * and holds the DailyInspiration item that subclasses bind. Both inflate methods build it from the
 * banner layout resource; the three-argument form passes the default binding component on to the
 * four-argument form.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.main.items.DailyInspiration;

public abstract class FoodInspirationBannerBinding extends ViewDataBinding {

  public final Button button;

  public final LinearLayout container;

  /**
   * Set only through the subclass's setItem, which also schedules the rebind that shows it.
   */
  protected DailyInspiration mItem;

  protected FoodInspirationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }

  public static FoodInspirationBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component of data binding, so callers that have no component of their
    // own still get one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodInspirationBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast expects the banner layout to produce this binding type. attachToRoot decides
    // whether the inflated view is added to root.
    return (FoodInspirationBannerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.food_inspiration_banner, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for the detail recipe card layout. It exposes the card view and holds the
 * LinkItem that subclasses bind. The inflate methods build it from the recipe layout resource, and
 * the shorter overload supplies the default binding component.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.detail.items.LinkItem;

public abstract class FoodInspirationDetailRecipeBinding extends ViewDataBinding {

  public final CardView card;

  /**
   * Set through the subclass's setItem, which also requests the rebind that shows it.
   */
  protected LinkItem mItem;

  protected FoodInspirationDetailRecipeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public static FoodInspirationDetailRecipeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodInspirationDetailRecipeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast expects the recipe layout to produce this binding type. attachToRoot decides
    // whether the view is added to root.
    return (FoodInspirationDetailRecipeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.food_inspiration_detail_recipe, root, attachToRoot, component);
  }
}

/*
 * Abstract data-binding class for the basket recipe row layout. It holds the row's logo image and
 * two text views, plus a bindable recipe item. Its inflate methods go through ViewDataBinding, so
 * what they return is the concrete binding built for that layout.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel;

public abstract class BasketRecipeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds the current row model, which may be null; the subclass's setRecipeItem stores it here
   * and schedules a rebind.
   */
  @Bindable
  protected RecipesContainerViewModel.RecipeViewModel recipeItem;

  protected BasketRecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView recipeImage, TextView nameText, TextView descriptionText,
      View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  public abstract void setRecipeItem(@Nullable RecipesContainerViewModel.RecipeViewModel recipeItem);

  /**
   * Uses the app-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static BasketRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal, which builds whichever binding is registered for
   * cf_basket_recipe_item.
   */
  @NonNull
  @Deprecated
  public static BasketRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BasketRecipeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf_basket_recipe_item, root, attachToRoot, component);
  }
}

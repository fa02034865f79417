/*
 * Declares the views of a basket recipe block, a title text and a recipe container, and the
 * RecipesContainerViewModel it shows. The constructor receives two further views but keeps only
 * recipeTitle and recipeContainer; setViewModel is left to the subclass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class RecipeItemBinding2 extends ViewDataBinding {
  // views
  public final android.widget.TextView recipeTitle;
  public final android.widget.LinearLayout recipeContainer;
  // variables
  protected dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel mViewModel;

  protected RecipeItemBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView DEPRECATED
        , android.widget.TextView recipeTitle
        , android.widget.LinearLayout recipeContainer
        , android.view.View DEPRECATED0
        ) {
            super(bindingComponent, root, localFieldCount);
        this.recipeTitle = recipeTitle;
        this.recipeContainer = recipeContainer;
  }
  public abstract void setViewModel(dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel viewModel);
}

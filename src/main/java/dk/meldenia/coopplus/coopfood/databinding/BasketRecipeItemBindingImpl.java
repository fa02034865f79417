/*
 * Binds one RecipeViewModel to a recipe row. Setting the item marks the row dirty and requests a
 * rebind; executeBindings then pushes the item's subtitle, name and portions text into the logo
 * and the two text views. Dirty state lives in mDirtyFlags: 0x1 means the item changed and 0x2
 * means everything must be rebound. The root layout's click listener is attached only during a
 * full rebind. Row clicks come back through onItemClick, which forwards them to the item when one
 * is set.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;

public class BasketRecipeItemBindingImpl extends BasketRecipeItemBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 4 and 5 of the bindings array, so mapBindings can find views that carry
   * no binding expression.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basket_recipe_item_logo, 4);
    sViewsWithIds.put(R.id.divider_bottom, 5);
  }

  private final View.OnClickListener onClickListener;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
   */
  private  long mDirtyFlags = -1L;
  public BasketRecipeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 to 3 are views located through their binding tags, and 4 and 5
    // come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BasketRecipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[5]
        );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.logo.setTag(null);
    this.nameText.setTag(null);
    this.descriptionText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Created once and reused on every full rebind; this binding is passed in as the
    // ItemClickHandler together with the number 1.
    onClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only FoodCodes.item is accepted; any other id returns false, so the caller can tell this
    // layout has no such variable.
    if (FoodCodes.item == variableId) {
      setRecipeItem((RecipesContainerViewModel.RecipeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Nothing is observed here, because the local field count passed to the super constructor is 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setRecipeItem(@Nullable RecipesContainerViewModel.RecipeViewModel RecipeItem) {
    this.recipeItem = RecipeItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, and the views are updated outside it. A setter
    // that runs while binding is in progress therefore marks its change for the next pass instead
    // of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String recipeItemSubtitle = null;
    java.lang.String recipeItemName = null;
    RecipesContainerViewModel.RecipeViewModel recipeItem = this.recipeItem;
    java.lang.String recipeItemPortionsText = null;

    // Mask 0x3 covers both an item change (0x1) and a full rebind (0x2); with a null item all
    // three strings stay null and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {
            // read recipeItem.subtitle
            recipeItemSubtitle = ((recipeItem != null) ? recipeItem.getSubtitle() : null);
            // read recipeItem.name
            recipeItemName = ((recipeItem != null) ? recipeItem.getName() : null);
            // read recipeItem.portionsText
            recipeItemPortionsText = ((recipeItem != null) ? recipeItem.getPortionsText() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        PicassoImageLoader.loadUrl(this.logo, recipeItemSubtitle);
        TextViewBindingAdapter.setText(this.nameText, recipeItemName);
        TextViewBindingAdapter.setText(this.descriptionText, recipeItemPortionsText);
    }
    // Only a full rebind attaches the listener, so setting a new item never touches it.
    if ((dirtyFlags & 0x2L) != 0) {
        this.rootLayout.setOnClickListener(onClickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The item is read once into a local so the null check and the call see the same object; a
    // click before any item is set does nothing.
    RecipesContainerViewModel.RecipeViewModel recipeItem = this.recipeItem;
    boolean recipeItemJavaLangObjectNull = false;
    recipeItemJavaLangObjectNull = (recipeItem) != (null);
    if (recipeItemJavaLangObjectNull) {
        recipeItem.onClick();
    }
  }
}

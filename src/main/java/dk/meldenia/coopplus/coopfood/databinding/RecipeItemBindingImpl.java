/*
 * Binds a RecipesContainerViewModel to a basket recipe block. setViewModel registers the model as
 * observed field 0, onChangeViewModel maps change ids to dirty bits, and executeBindings refreshes
 * only the views whose bits are set. Bits 0x1 (new model or all), 0x2 (hasRecipeSource), 0x4
 * (title) and 0x8 (recipes) track the model, and 0x10 marks a full refresh. The title text, the
 * recipe list container and the visibility of the whole root are the three outputs.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class RecipeItemBindingImpl extends RecipeItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id, in slots 3 and 4, and are passed to the base
        // constructor.
        sViewsWithIds.put(R.id.basket_recipe_container_description, 3);
        sViewsWithIds.put(R.id.divider_bottom, 4);
    }
    // views
    private final LinearLayout recipeContainer2;

    public RecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots (0 to 4): 0 is the root kept here as recipeContainer2, 1 is the title and 2
        // is the recipe list container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the model is observed, so localFieldCount is 1. A slot whose view type differs from
        // its cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.recipeTitle.setTag(null);
        this.recipeContainer.setTag(null);
        this.recipeContainer2 = (android.widget.LinearLayout) bindings[0];
        this.recipeContainer2.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and schedules the first pass; 0x10 is in every read mask, so that pass
        // reads all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, since 0x10 alone triggers every read.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type throws ClassCastException in the
        // cast.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel ViewModel) {
        // Registration routes the new model's change events to local field 0, and bit 0x1 forces a
        // full re-read on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel object, int fieldId) {
        // Each recognised id sets one bit and returns true to schedule a rebind; any other id
        // returns false.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.hasRecipeSource) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.title) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.recipes) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that bits set during the pass wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel.RecipeViewModel> ViewModelRecipes = null;
        boolean RecipesHaveSource = false;
        dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel viewModel = mViewModel;
        java.lang.String ViewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1: a title change (0x4) re-reads only the title, leaving the
            // list and visibility alone.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.getTitle();
                    }
            }
            // 0x19 = 0x10 | 0x8 | 0x1 selects the recipe list, which is read through
            // getRecipeItems.
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.recipeItems
                        ViewModelRecipes = viewModel.getRecipeItems();
                    }
            }
            // 0x13 = 0x10 | 0x2 | 0x1: the hasRecipeSource change id is what triggers this
            // hasRecipes call.
            if (((dirtyFlags & 0x13L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasRecipes
                        RecipesHaveSource = viewModel.hasRecipes();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeTitle, ViewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When there is no model, the list passed on is null.
            dk.meldenia.coopplus.coopfood.ViewBindings.bindBasketRecipes(this.recipeContainer, ViewModelRecipes);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Visibility is set on the root view itself, so false hides the whole block, title
            // included; with no model the value is false.
            ViewUtils.setVisible(this.recipeContainer2, RecipesHaveSource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

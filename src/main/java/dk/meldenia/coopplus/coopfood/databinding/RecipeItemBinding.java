/*
 * Binds a basket recipe view model to a recipe item layout and keeps the views in step with it.
 * setRecipe stores the model, registers it as observable slot 1 and marks it dirty; its property
 * changes reach onFieldChange, which sets one bit of mDirtyFlags per property. executeBindings
 * later takes and clears those bits, reads only the model values the bits call for and rewrites
 * only the views that depend on them. The lazily created ingredient list model is registered as
 * slot 0 whenever it is read. Clicks come back through onItemClick with the id each ClickListener
 * was built with.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public class RecipeItemBinding extends RecipeItemBaseBinding implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at these
        // slots of the bindings array, after the tagged views at 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basket_recipe_items_title, 13);
        sViewsWithIds.put(R.id.basket_recipe_items_description, 14);
        sViewsWithIds.put(R.id.divider_bottom, 15);
    }
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout footerLayout;
    /**
     * Created once in the constructor and attached only in the 0x200 pass of executeBindings; each
     * forwards to onItemClick with its own source id.
     */
    private final android.view.View.OnClickListener onDetailsClick;
    private final android.view.View.OnClickListener onAddClick;
    private final android.view.View.OnClickListener onRemoveClick;
    /**
     * Pending-update bits: 0x1 any change of the ingredient list model, 0x2 recipe replaced or
     * changed as a whole, 0x4 itemViewModels, 0x8 recipeName, 0x10 recipeSubtitle, 0x20
     * portionsText, 0x40 hasItems, 0x80 commonItems, 0x100 loading, 0x200 full rebind; the -1
     * start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RecipeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 16 views, indexed by their binding
        // tag or by the slots in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecipeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 is the ingredient list model, 1 the recipe.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Space) bindings[2]
            );
        // Clears the tags mapBindings used to locate each bound view, now that the views are held
        // in fields.
        this.iconView.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.addButton.setTag(null);
        this.loadView.setTag(null);
        this.removeButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.drawableList.setTag(null);
        this.ingredientList.setTag(null);
        this.spacer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.onDetailsClick = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 3);
        this.onAddClick = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        this.onRemoveClick = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough: every mask tested in executeBindings includes it, so a
                // full pass re-reads every value and rewrites every view.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, which clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setRecipe((dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipe(dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel Recipe) {
        // Registers the new recipe as observable slot 1 before storing it, so its property changes
        // reach onFieldChange with localFieldId 1.
        updateRegistration(1, Recipe);
        this.mRecipe = Recipe;
        synchronized(this) {
            // 0x2 is part of every recipe mask, so the next pass re-reads every recipe property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the framework
        // to schedule a rebind for the bit just set, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeItem((dk.meldenia.coopplus.coopfood.basket.recipe.RecipesListViewModel) object, fieldId);
            case 1 :
                return onChangeRecipe((dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipeItem(dk.meldenia.coopplus.coopfood.basket.recipe.RecipesListViewModel RecipeItem, int fieldId) {
        // Only _all (0x1) and itemViewModels (0x4) matter here; any other property of the list
        // model returns false and causes no rebind.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.itemViewModels) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipe(dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel Recipe, int fieldId) {
        // Each recipe property maps to its own bit so executeBindings reads and rewrites only that
        // property's views; for example a loading change sets 0x100, and of the view writes only
        // the 0x302 block, which shows or hides loadView, then runs.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.recipeName) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.recipeSubtitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.portionsText) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.hasItems) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.commonItems) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.loading) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The recipe is read once into a local and every value starts as false or null, so with no
        // recipe the views are cleared instead of failing.
        dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel recipe = mRecipe;
        boolean recipeLoading = false;
        java.util.List recipeIngredientsValue = null;
        dk.meldenia.coopplus.coopfood.basket.recipe.RecipesListViewModel recipeItem = null;
        kotlin.Lazy<dk.meldenia.coopplus.coopfood.basket.recipe.RecipesListViewModel> recipeIngredientsLazyState = null;
        java.util.List recipeCommonItems = null;
        java.lang.String recipeRecipeSubtitle = null;
        boolean recipeHasItems = false;
        java.lang.String recipeIngredientsPortions = null;
        java.lang.String recipeRecipeName = null;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read runs only when its own bit, the recipe bit 0x2 or the full-rebind bit
            // 0x200 is set; here 0x302 = 0x200 | 0x100 | 0x2.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (recipe != null) {
                        // read recipe.loading
                        recipeLoading = recipe.isLoading();
                    }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                    if (recipe != null) {
                        // read recipe.recipeName
                        recipeRecipeName = recipe.getRecipeName();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    if (recipe != null) {
                        // read recipe.getCommonItems()
                        recipeCommonItems = recipe.getCommonItems();
                    }
            }
            if ((dirtyFlags & 0x222L) != 0) {
                    if (recipe != null) {
                        // read recipe.portionsText
                        recipeIngredientsPortions = recipe.getPortionsText();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {
                    if (recipe != null) {
                        // read recipe.getHasItems()
                        recipeHasItems = recipe.getHasItems();
                    }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                    if (recipe != null) {
                        // read recipe.recipeSubtitle
                        recipeRecipeSubtitle = recipe.getRecipeSubtitle();
                    }
            }
            // 0x207 covers a full rebind, the recipe, the list model (0x1) and its itemViewModels
            // (0x4); getting the Lazy's value creates the list model on first access.
            if ((dirtyFlags & 0x207L) != 0) {

                        if (recipe != null) {
                            // read recipe.ingredients
                            recipeIngredientsLazyState = recipe.getLazyState();
                        }


                        if (recipeIngredientsLazyState != null) {
                            // read recipe.ingredients.state
                            recipeItem = recipeIngredientsLazyState.getValue();
                        }
                        // Registers whatever list model was read, possibly null, as slot 0 on
                        // every such pass, so its later changes come back through
                        // onChangeRecipeItem.
                        updateRegistration(0, recipeItem);


                        if (recipeItem != null) {
                            // read recipe.ingredients.getItemViewModels()
                            recipeIngredientsValue = recipeItem.getItemViewModels();
                        }
            }
        }
        // One-time setup on a full rebind: click listeners, the inset adapter calls and a new
        // adapter for each RecyclerView; calling invalidateAll again re-creates both adapters.
        if ((dirtyFlags & 0x200L) != 0) {

            this.iconView.setOnClickListener(this.onAddClick);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.descriptionView, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            this.addButton.setOnClickListener(this.onRemoveClick);
            this.removeButton.setOnClickListener(this.onDetailsClick);
            this.drawableList.setAdapter(dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsAdapter.create());
            this.ingredientList.setAdapter(dk.meldenia.coopplus.coopfood.basket.BasketItemAdapter.newInstance());
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.spacer, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // Under mask 0x20a the thumbnail reloads only on a full rebind, a new recipe or a
            // recipeName change.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.thumbnailView, recipeRecipeName);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recipeIngredientsPortions);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, recipeRecipeSubtitle);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, recipeLoading);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.fadeInGone(this.footerLayout, recipeHasItems);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.drawableList, recipeCommonItems);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            // With no recipe or no list model the ingredient list is given null items.
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.ingredientList, recipeIngredientsValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the matching ClickListener was built with in the constructor; with no
        // recipe set, a click does nothing.
        switch(sourceId) {
            case 1: {
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel recipe = mRecipe;
                // recipe != null
                boolean recipeJavaLangObjectNull = false;

                recipeJavaLangObjectNull = (recipe) != (null);
                if (recipeJavaLangObjectNull) {


                    recipe.goBack();
                }
                break;
            }
            case 2: {
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel recipe = mRecipe;
                // recipe != null
                boolean recipeJavaLangObjectNull_1 = false;

                recipeJavaLangObjectNull_1 = (recipe) != (null);
                if (recipeJavaLangObjectNull_1) {


                    recipe.removeRecipe();
                }
                break;
            }
            case 3: {
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel recipe = mRecipe;
                // recipe != null
                boolean recipeJavaLangObjectNull_2 = false;

                recipeJavaLangObjectNull_2 = (recipe) != (null);
                if (recipeJavaLangObjectNull_2) {


                    recipe.goBack();
                }
                break;
            }
        }
    }
}

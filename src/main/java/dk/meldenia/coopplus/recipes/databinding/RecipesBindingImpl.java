/*
 * Connects a SearchViewModel to the search screen. setRecipe or setVariable stores and observes
 * the model, onChangeRecipe records each changed property as a bit in mDirtyFlags, and
 * executeBindings reads the flagged properties and updates visibility, texts, search bar listeners
 * and list contents. Bit 0x1 means the whole model, 0x2 to 0x40 one property each, and 0x80 a full
 * invalidation; only 0x80 installs the list adapters, so invalidateAll must run, as the
 * constructor does, before items reach the lists. All mask access happens under
 * synchronized(this).
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.recipes.BindingIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecipesBindingImpl extends RecipesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the scroll view and list container at slots 7 and 8 of the mapped array, after the
     * tagged views at 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(dk.meldenia.coopplus.recipes.R.id.popular_recipes_scrollview, 7);
        sViewsWithIds.put(dk.meldenia.coopplus.recipes.R.id.recipes_list_container, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RecipesBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 slots: the tagged views at 0 to 6 plus the two ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (dk.meldenia.coopplus.recipes.ui.custom.RecipesSearchBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.loadingView.setTag(null);
        this.containerLayout.setTag(null);
        // The root FrameLayout lives in this class rather than in RecipesBinding, so it is taken
        // from slot 0 after super returns; it is kept only to clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        this.searchBar.setTag(null);
        this.recipesList.setTag(null);
        this.popularRecipesList.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones; this replaces it with 0x80, the only bit that reaches
        // the block creating the adapters.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock so changes arriving during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.recipes.injection.details.SearchViewModel recipeViewModel = mViewModel;
        boolean viewModelIsLoading = false;
        java.util.List viewModelGetSuggestionItems = null;
        boolean viewModelIsSearchModeEnabled = false;
        Function1<Boolean, Unit> viewModelGetSearchEnabledListener = null;
        java.util.List<dk.meldenia.coopplus.recipes.adapter.RecipeItem> viewModelGetSearchItems = null;
        Function1<Boolean, Unit> viewModelGetSearchModeListener = null;
        boolean viewModelIsEmptyState = false;
        com.jakewharton.rxrelay2.PublishRelay<java.lang.String> viewModelGetSearchInputRelay = null;
        Function1<java.lang.String, Unit> viewModelGetSearchTextListener = null;
        java.lang.String searchViewModelGetSearchTitle = null;

        // 0xff spans all eight bits, and each inner test pairs one property bit with 0x1 and 0x80.
        // For instance a searchItems change gives 0x8, which passes only the 0x89 test, so only
        // the recipe list items are reread and pushed.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // With a null model every read is skipped and defaults apply: both flags false,
                // and lists, listeners and title null.
                if (recipeViewModel != null) {
                    // read recipe.isLoading
                    viewModelIsLoading = recipeViewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (recipeViewModel != null) {
                    // read recipe.suggestionItems
                    viewModelGetSuggestionItems = recipeViewModel.getSuggestionItems();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (recipeViewModel != null) {
                    // read recipe.isSearchModeEnabled
                    viewModelIsSearchModeEnabled = recipeViewModel.isSearchModeEnabled();
                }
            }
            // The four search bar callbacks share 0x81 and have no property bit, so they are
            // picked up only when the model is replaced, BindingIds.all is notified, or everything
            // is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {
                if (recipeViewModel != null) {
                    // read recipe.getSearchEnabledListener
                    viewModelGetSearchEnabledListener = recipeViewModel.getSearchEnabledListener();
                    // read recipe.getSearchModeListener
                    viewModelGetSearchModeListener = recipeViewModel.getSearchModeListener();
                    // read recipe.getSearchInputRelay
                    viewModelGetSearchInputRelay = recipeViewModel.getSearchInputRelay();
                    // read recipe.getSearchTextListener
                    viewModelGetSearchTextListener = recipeViewModel.getSearchTextListener();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (recipeViewModel != null) {
                    // read recipe.getSearchTitle
                    searchViewModelGetSearchTitle = recipeViewModel.getSearchTitle();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (recipeViewModel != null) {
                    // read recipe.isEmptyState
                    viewModelIsEmptyState = recipeViewModel.isEmptyState();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (recipeViewModel != null) {
                    // read recipe.getSearchItems
                    viewModelGetSearchItems = recipeViewModel.getSearchItems();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // containerLayout is shown while the model reports an empty state and hidden
            // otherwise.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.containerLayout, viewModelIsEmptyState);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, searchViewModelGetSearchTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Because of the negation, fadeInGone gets true while search mode is off and false
            // while it is on.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.fadeInGone(this.emptyText, !(viewModelIsSearchModeEnabled));
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.searchBar.setOnCloseSearchHandler(viewModelGetSearchEnabledListener);
            this.searchBar.setOnEnterSearchModeListener(viewModelGetSearchModeListener);
            this.searchBar.setOnSearchClicked(viewModelGetSearchTextListener);
            this.searchBar.setTextChangeRelay(viewModelGetSearchInputRelay);
        }
        // Runs only for 0x80, not for 0x1, so replacing the model through setRecipe keeps the
        // existing adapters and decoration; the decoration is created with the values 2 and 8.
        if ((dirtyFlags & 0x80L) != 0) {
            this.recipesList.setAdapter(dk.meldenia.coopplus.recipes.adapter.RecipesListAdapter.create());
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.configure(this.recipesList, null, dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration.create(2, 8), null);
            this.popularRecipesList.setAdapter(dk.meldenia.coopplus.ui.search.SearchTermAdapter.create());
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Depends on the adapter set in the 0x80 block; an items change alone reuses the
            // adapter from the earlier full bind.
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.recipesList, viewModelGetSearchItems);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.popularRecipesList, viewModelGetSuggestionItems);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops pending property bits, since 0x80 alone passes every test in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // dirty flag values
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the SearchViewModel registered in setRecipe, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipe((dk.meldenia.coopplus.recipes.injection.details.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipe(dk.meldenia.coopplus.recipes.injection.details.SearchViewModel Recipe, int fieldId) {
        // Known ids set one bit and return true so a rebind is requested: all 0x1, searchTitle
        // 0x2, searchModeEnabled 0x4, searchItems 0x8, suggestionItems 0x10, emptyState 0x20,
        // loading 0x40; any other id returns false.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.searchTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.searchModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.searchItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.suggestionItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.emptyState) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public void setRecipe(@androidx.annotation.Nullable dk.meldenia.coopplus.recipes.injection.details.SearchViewModel Recipe) {
        // Registers the new model under local field 0 before storing it, so its property changes
        // are routed to onChangeRecipe.
        updateRegistration(0, Recipe);
        this.mViewModel = Recipe;
        synchronized(this) {
            // Bit 0x1 rereads every property but does not reach the adapter block, which needs
            // 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel sets the model; other ids return false.
        if (BindingIds.viewModel == variableId) {
            setRecipe((dk.meldenia.coopplus.recipes.injection.details.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

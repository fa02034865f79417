/*
 * Holds the search screen's views, a loading view, the empty-state container and text, the search
 * bar and two recycler lists, plus the SearchViewModel they reflect. Binding logic lives in a
 * subclass; this base only keeps the views its constructor is given.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.recipes.injection.details.SearchViewModel;
import dk.meldenia.coopplus.recipes.ui.custom.RecipesSearchBar;

public abstract class RecipesBinding extends ViewDataBinding {

    // variables
    protected SearchViewModel mViewModel;
    @NonNull
    public final BubbleLoadView loadingView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecipesSearchBar searchBar;

    @NonNull
    public final RecyclerView recipesList;

    @NonNull
    public final RecyclerView popularRecipesList;


    /**
     * The scroll view and the list container are received but not stored, so they are not
     * reachable through this type.
     */
    protected RecipesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleLoadView loadingView
        , LinearLayout containerLayout
        , NestedScrollView popularRecipesScrollview
        , TextView emptyText
        , LinearLayout recipesListContainer
        , RecipesSearchBar searchBar
        , RecyclerView recipesList
        , RecyclerView popularRecipesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.containerLayout = containerLayout;
        this.emptyText = emptyText;
        this.searchBar = searchBar;
        this.recipesList = recipesList;
        this.popularRecipesList = popularRecipesList;
    }
}

/*
 * Abstract binding for a recipe list layout. It exposes the layout's RecyclerView and holds the
 * FavoritesViewModel that the implementing subclass binds into the list and its container.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.recipes.favorites.FavoritesViewModel;

public abstract class RecipesListBinding extends ViewDataBinding {

    protected FavoritesViewModel viewModel;

    public final RecyclerView recyclerView;

    protected RecipesListBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyResultText, TextView emptyResultTextTitle, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

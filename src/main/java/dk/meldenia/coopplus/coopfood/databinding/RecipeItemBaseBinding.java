/*
 * Abstract data binding base for a basket recipe item: it keeps ten views from the layout as
 * public fields and a protected BasketRecipeItemsViewModel slot. RecipeItemBinding passes the
 * mapped views into the constructor, fills mRecipe in setRecipe, and reads it in its
 * executeBindings pass and its click handler.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipeItemBaseBinding extends ViewDataBinding {
    /**
     * Read once at the start of each RecipeItemBinding binding pass and on every click; it may be
     * null, in which case bound values fall back to false or null and clicks do nothing.
     */
    protected dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel mRecipe;
    public final android.widget.ImageView iconView;
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView descriptionView;
    public final android.widget.Button addButton;
    public final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;
    public final android.widget.Button removeButton;
    public final androidx.recyclerview.widget.RecyclerView drawableList;
    public final androidx.recyclerview.widget.RecyclerView ingredientList;
    public final android.widget.Space spacer;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; RecipeItemBinding
     * passes 2, one for the recipe and one for its ingredient list model.
     */
    protected RecipeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView divider
        , androidx.appcompat.widget.AppCompatImageView thumbnailView
        , android.widget.TextView titleView
        , android.widget.TextView descriptionView
        , android.widget.Button addButton
        , android.widget.TextView description
        , dk.meldenia.coopplus.core.ui.BubbleLoadView loadView
        , android.widget.Button removeButton
        , android.view.View dividerBottom
        , androidx.recyclerview.widget.RecyclerView drawableList
        , androidx.recyclerview.widget.RecyclerView ingredientList
        , android.widget.Space spacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.addButton = addButton;
        this.loadView = loadView;
        this.removeButton = removeButton;
        this.drawableList = drawableList;
        this.ingredientList = ingredientList;
        this.spacer = spacer;
    }
}

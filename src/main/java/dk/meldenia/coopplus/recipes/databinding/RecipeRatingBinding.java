/*
 * Holds the rating row views, a rating bar, its container, a review count text and a tags layout,
 * plus the RecipeDetailsViewModel they display, leaving setDetails and the binding logic to a
 * subclass.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipeRatingBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.RatingBar ratingBar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout ratingContainer;
    @androidx.annotation.NonNull
    public final android.widget.TextView reviewCountText;
    @androidx.annotation.NonNull
    public final dk.meldenia.coopplus.recipes.ui.custom.TagsViewLayout tagsView;
    // variables
    protected dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel mDetails;

    /**
     * Each view argument is stored unchanged in its matching field; the observed-field count goes
     * to ViewDataBinding.
     */
    protected RecipeRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RatingBar ratingBar
        , android.widget.LinearLayout ratingContainer
        , android.widget.TextView reviewCountText
        , dk.meldenia.coopplus.recipes.ui.custom.TagsViewLayout tagsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.ratingContainer = ratingContainer;
        this.reviewCountText = reviewCountText;
        this.tagsView = tagsView;
    }
    /**
     * The model may be null; the subclass keeps it in mDetails and shows defaults then.
     */
    public abstract void setDetails(@androidx.annotation.Nullable dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel Details);
}

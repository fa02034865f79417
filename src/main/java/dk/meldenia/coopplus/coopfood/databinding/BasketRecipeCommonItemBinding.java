/*
 * Holds the views of the basket recipe item layout as public fields and inflates that layout
 * through the data binding library. The constructor receives views already located by a generated
 * subclass and keeps five of them. The static inflate methods are how callers get a ready
 * instance.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipeBasketItem;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;

public abstract class BasketRecipeCommonItemBinding extends ViewDataBinding {

    public final Button addButton;

    public final ImageView imageView;

    public final TextView nameView;

    public final OfferLabelView offerLabel;

    public final TextView priceView;

    /**
     * The recipe item bound to this row; no code here assigns it.
     */
    protected RecipeBasketItem recipe;

    protected BasketRecipeCommonItemBinding(Object bindingComponent, View root, int localFieldCount
            , Button addButton, TextView nameView, View hrView, OfferLabelView offerLabel
            , ImageView imageView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.nameView = nameView;
        this.offerLabel = offerLabel;
        this.imageView = imageView;
        this.priceView = priceView;
    }

    public static BasketRecipeCommonItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasketRecipeCommonItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding generated for
        // cf_basket_recipe_common_item, which extends this class.
        return (BasketRecipeCommonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf_basket_recipe_common_item, root, attachToRoot, bindingComponent);
    }
}

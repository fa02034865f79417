/*
 * Describes the offer_category_empty_item layout: three text views for title, subtitle and amount,
 * plus a CategoryHeaderItem view model field. It also inflates that layout into a binding.
 * Subclasses fill in the view fields and do the actual binding.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.CategoryHeaderItem;

public abstract class OfferCategoryEmptyItemBinding extends ViewDataBinding {
    protected CategoryHeaderItem mViewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;

    /**
     * Receives the views a subclass found in the layout. The binding component and the local field
     * count go straight to ViewDataBinding.
     */
    protected OfferCategoryEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , TextView titleView
            , TextView subtitleView
            , TextView amountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
    }

    /**
     * Delegates to the overload below with the default binding component from DataBindingUtil.
     */
    public static OfferCategoryEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferCategoryEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates offer_category_empty_item and returns its binding, which is
        // cast here to this type.
        return (OfferCategoryEmptyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offer_category_empty_item, root, attachToRoot, bindingComponent);
    }
}

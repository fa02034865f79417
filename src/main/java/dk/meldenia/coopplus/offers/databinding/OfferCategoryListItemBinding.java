/*
 * Abstract binding for the offer_category_list_item layout. It exposes title, count and
 * empty-state text views plus a RecyclerView of items, and holds a ChainCategoryItem view model
 * for subclasses to bind. The static inflate methods inflate the layout through data binding and
 * cast the result to this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem;

public abstract class OfferCategoryListItemBinding extends ViewDataBinding {
    protected ChainCategoryItem viewModel;

    public final TextView countView;
    public final RecyclerView itemsList;

    public final TextView titleView;

    public final TextView emptyView;

    /**
     * The views are matched by position: subclasses must pass title, count, list and empty view in
     * this order, or the fields end up pointing at the wrong views.
     */
    protected OfferCategoryListItemBinding(Object dataBindingComponent, View view, int localFieldCount, TextView titleView, TextView countView, RecyclerView itemsList, TextView emptyView) {
        super(dataBindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
        this.itemsList = itemsList;
        this.emptyView = emptyView;
    }

    public static OfferCategoryListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferCategoryListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast throws ClassCastException if the layout is bound to a class that does not
        // extend this one.
        return (OfferCategoryListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.offer_category_list_item, viewGroup, attachToParent, component);
    }
}

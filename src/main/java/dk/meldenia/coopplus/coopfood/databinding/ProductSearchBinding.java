/*
 * Abstract base for the product search screen. It holds the loading bubble, the container, the
 * product and category lists, the search bar, the included toolbar binding, and the
 * ProductSearchViewModel field that the concrete binding fills.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSearchBinding extends ViewDataBinding {
    @NonNull
    public final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryList;
    @NonNull
    public final dk.meldenia.coopplus.coopfood.ui.FoodSearchBar searchBar;
    @NonNull
    public final SummaryBinding toolbar;
    protected dk.meldenia.coopplus.coopfood.products.ProductSearchViewModel viewModel;

    protected ProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , dk.meldenia.coopplus.core.ui.BubbleLoadView loadView
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView productList
        , androidx.recyclerview.widget.RecyclerView categoryList
        , dk.meldenia.coopplus.coopfood.ui.FoodSearchBar searchBar
        , SummaryBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
        this.container = container;
        this.productList = productList;
        this.categoryList = categoryList;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
        // Marks the toolbar binding as nested in this one, so rebind requests raised by the
        // toolbar are routed through this binding rather than scheduled on their own.
        setContainedBinding(toolbar);
    }
}

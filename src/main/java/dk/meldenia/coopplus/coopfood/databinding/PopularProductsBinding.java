/*
 * Base holder for the popular-products screen: a loading view, an empty-text label, the product
 * list, a tab bar, a search-bar container and two included layouts, plus a PopularItemsViewModel
 * slot. The constructor stores each view and registers both included bindings, the fake search bar
 * and the toolbar, as children.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.coopfood.products.PopularItemsViewModel;
import dk.meldenia.coopplus.coopfood.ui.PopularTabbar;

public abstract class PopularProductsBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView productList;
    public final PopularTabbar tabBar;
    public final BubbleLoadView loadingView;
    public final LinearLayout searchBarContainer;
    public final SummaryBinding toolbar;
    public final ImageTextCardBinding fakeSearchBar;
 
    protected PopularItemsViewModel mProduct;
    protected PopularProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleLoadView loadingView, LinearLayout searchBarContainer, TextView emptyText, RecyclerView productList, ImageTextCardBinding fakeSearchBar, PopularTabbar tabBar, SummaryBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.searchBarContainer = searchBarContainer;
        this.emptyText = emptyText;
        this.productList = productList;
        this.fakeSearchBar = fakeSearchBar;
    // Each included binding is registered as contained right after it is stored, so that the
    // framework treats it as part of this binding.
    setContainedBinding(this.fakeSearchBar);
        this.tabBar = tabBar;
        this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    }
}

package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.coopfood.products.PopularItemsViewModel;
import dk.meldenia.coopplus.coopfood.ui.PopularTabbar;

/**
 * Abstract base for the popular products screen, holding two included bindings: a content card and
 * a toolbar.
 */
public abstract class PopularProductsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView productList;
    public final PopularTabbar tabbar;
    public final BubbleLoadView bubbleLoadView;
    public final LinearLayout headerLayout;
    public final SummaryBinding toolbar;
    public final ImageTextCardBinding contentBinding;
 
    protected PopularItemsViewModel mPresenter;
    protected PopularProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleLoadView bubbleLoadView, LinearLayout headerLayout, TextView titleView, RecyclerView productList, ImageTextCardBinding contentBinding, PopularTabbar tabbar, SummaryBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLoadView = bubbleLoadView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.productList = productList;
        this.contentBinding = contentBinding;
    // Each included binding is registered right after its field is assigned. Registering earlier
    // would pass a null field.
    setContainedBinding(this.contentBinding);
        this.tabbar = tabbar;
        this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    }
}

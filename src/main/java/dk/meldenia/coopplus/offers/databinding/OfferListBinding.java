/*
 * Abstract base for an offer list screen that holds a GeoOfferListViewModel and exposes the
 * RecyclerView and ToolbarView, which the subclass passes in from its mapped views.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.offers.geo.GeoOfferListViewModel;

public abstract class OfferListBinding extends ViewDataBinding {
    protected GeoOfferListViewModel viewModel;

    public final RecyclerView offerList;

    public final ToolbarView toolbar;

    protected OfferListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView offerList, ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.offerList = offerList;
        this.toolbar = toolbar;
    }
}

/*
 * Abstract holder for a filter screen's RecyclerView and filter tab view, plus the
 * PossibleOffersViewModel bound to them. Subclasses get the views from the binding map, set the
 * model and drive the views from it.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.possible.PossibleOffersViewModel;
import dk.meldenia.coopplus.offers.views.OfferFilterToolbarTabView;

public abstract class OfferFilterBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final OfferFilterToolbarTabView filterTabView;

    protected PossibleOffersViewModel possibleListViewModel;

    protected OfferFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView, OfferFilterToolbarTabView filterTabView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.filterTabView = filterTabView;
    }
}

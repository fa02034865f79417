/*
 * Abstract holder for an offer details screen's pager and toolbar, and the DetailsOffersViewModel
 * bound to them. Concrete subclasses get both views from the layout's binding map and set the
 * model.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.offers.details.list.DetailsOffersViewModel;

public abstract class OfferDetailsBaseBinding extends ViewDataBinding {

    public final ViewPager2 offersPager;
    public final OfferToolbarView toolbar;

    protected DetailsOffersViewModel detailsViewModel;

    protected OfferDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ViewPager2 offersPager, OfferToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offersPager = offersPager;
        this.toolbar = toolbar;
    }
}

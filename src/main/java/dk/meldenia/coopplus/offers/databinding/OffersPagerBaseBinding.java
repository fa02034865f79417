/*
 * Base for the offers pager layout: it keeps the overview view model for subclasses and exposes a
 * fragment container, the coordinator, the filter tab view and the ViewPager as final public
 * fields. A subclass supplies the views it looked up and its number of observed fields.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.offers.overview.OffersOverviewViewModel;
import dk.meldenia.coopplus.offers.views.OfferFilterToolbarTabView;

public abstract class OffersPagerBaseBinding extends ViewDataBinding {
    protected OffersOverviewViewModel mViewModel;
    public final FragmentContainerView contentFragment;
    public final CoordinatorLayout coordinator;
    public final OfferFilterToolbarTabView filterTabs;
    public final ViewPager pager;

    protected OffersPagerBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final FragmentContainerView contentFragment,
            final CoordinatorLayout coordinator,
            final OfferFilterToolbarTabView filterTabs,
            final ViewPager pager
    ) {
        // localFieldCount sets how many observed-field slots ViewDataBinding reserves for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.contentFragment = contentFragment;
        this.coordinator = coordinator;
        this.filterTabs = filterTabs;
        this.pager = pager;
    }
}

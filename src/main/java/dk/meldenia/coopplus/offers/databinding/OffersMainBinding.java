/*
 * Base for the main offers layout: it keeps the chains view model for subclasses and exposes six
 * views as final public fields, each assigned once in the constructor. A subclass passes in the
 * views it has looked up in the layout together with its number of observed fields, and fills
 * mViewModel itself.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dk.meldenia.coopplus.offers.chains.OfferChainsViewModel;

public abstract class OffersMainBinding extends ViewDataBinding {
    protected OfferChainsViewModel mViewModel;
    public final FragmentContainerView fragmentContainer;
    public final AppBarLayout appBar;
    public final FragmentContainerView sideFragment;
    public final RecyclerView offersPager;
    public final CoordinatorLayout coordinator;
    public final FrameLayout contentFrame;

    protected OffersMainBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final FragmentContainerView fragmentContainer,
            final AppBarLayout appBar,
            final FragmentContainerView sideFragment,
            final RecyclerView offersPager,
            final CoordinatorLayout coordinator,
            final FrameLayout contentFrame
    ) {
        // localFieldCount sets how many observed-field slots ViewDataBinding reserves for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.appBar = appBar;
        this.sideFragment = sideFragment;
        this.offersPager = offersPager;
        this.coordinator = coordinator;
        this.contentFrame = contentFrame;
    }
}

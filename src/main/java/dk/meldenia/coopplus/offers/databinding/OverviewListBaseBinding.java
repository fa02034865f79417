/*
 * Base for the member offers list: it keeps the member offers view model for subclasses and
 * exposes the item RecyclerView as a final public field set once in the constructor.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.member.MemberOffersViewModel;

public abstract class OverviewListBaseBinding extends ViewDataBinding {
    protected MemberOffersViewModel mViewModel;
    public final RecyclerView itemsList;

    protected OverviewListBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final RecyclerView itemsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemsList = itemsList;
    }
}

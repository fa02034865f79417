/*
 * Base for the offers-list binding: it keeps the view model for subclasses and exposes the empty
 * text and the list as final public fields set once by the constructor.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.chains.chain.ChainOffersListViewModel;

public abstract class OffersListBaseBinding extends ViewDataBinding {
    protected ChainOffersListViewModel mViewModel;
    public final TextView emptyText;
    public final RecyclerView offersList;

    protected OffersListBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final TextView emptyText,
            final RecyclerView offersList
    ) {
        // localFieldCount goes straight to ViewDataBinding as the number of observed-field slots
        // the subclass may use.
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.offersList = offersList;
    }
}

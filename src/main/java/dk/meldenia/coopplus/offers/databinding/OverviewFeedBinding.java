/*
 * Abstract binding for a printed-offers feed layout that exposes its RecyclerView and holds a
 * bindable PrintedOffersViewModel for subclasses to set; the constructor only stores the list
 * after the base setup.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersViewModel;

public abstract class OverviewFeedBinding extends ViewDataBinding
{
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected PrintedOffersViewModel viewModel;

    protected OverviewFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}

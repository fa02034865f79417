/*
 * Abstract binding for a stamp-card offers section layout that exposes its RecyclerView and holds
 * a bindable StampCardOffersViewModel for subclasses to set; the constructor only stores the list
 * after the base setup.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersViewModel;

public abstract class OverviewSectionBinding extends ViewDataBinding
{
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected StampCardOffersViewModel viewModel;

    protected OverviewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}

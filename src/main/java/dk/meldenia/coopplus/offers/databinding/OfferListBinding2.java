/*
 * An abstract binding for a layout with one RecyclerView, exposed as listView, plus a
 * LocalOffersViewModel field. Subclasses decide how the view model reaches the list.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.items.LocalOffersViewModel;

public abstract class OfferListBinding2 extends ViewDataBinding {
    protected LocalOffersViewModel mViewModel;
    public final RecyclerView listView;

    protected OfferListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}

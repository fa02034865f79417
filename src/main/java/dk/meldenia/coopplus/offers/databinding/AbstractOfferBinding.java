/*
 * Declares the abstract base of a data binding that keeps an OfferSummary in mViewModel.
 * Subclasses supply setViewModel, and with it how the summary reaches the views.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.model.OfferSummary;

public abstract class AbstractOfferBinding extends ViewDataBinding {
    protected OfferSummary mViewModel;

    protected AbstractOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(OfferSummary ViewModel);
}

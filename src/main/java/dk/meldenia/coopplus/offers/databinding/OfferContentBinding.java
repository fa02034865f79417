/*
 * Abstract base that holds the OfferInfo shown by an offer content layout; subclasses implement
 * setOffer to store the offer and schedule a rebind.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.base.OfferInfo;

public abstract class OfferContentBinding extends ViewDataBinding {
    protected OfferInfo offer;

    protected OfferContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOffer(OfferInfo offer);
}

/*
 * Binds the activated_offers_item layout to an OfferItem and exposes its offer image and badge
 * views to callers. Both inflate methods pass that layout id to ViewDataBinding.inflateInternal
 * and cast the result to this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.OfferItem;

public abstract class ActivatedOffersItemBinding extends ViewDataBinding {
    protected OfferItem activatedOffer;

    public final ImageView offerImage;

    public final ImageView offerBadge;

    protected ActivatedOffersItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView offerImage, ImageView offerBadge, View offerImageContainer) {
        super(bindingComponent, root, localFieldCount);
        this.offerImage = offerImage;
        this.offerBadge = offerBadge;
    }


    /**
     * Uses the default binding component from DataBindingUtil and otherwise behaves like
     * inflateWithComponent.
     */
    public static ActivatedOffersItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivatedOffersItemBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if activated_offers_item inflates to a subclass of this type; any
        // other binding throws ClassCastException here.
        return (ActivatedOffersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activated_offers_item, root, attachToRoot,
                bindingComponent);
    }

    public OfferItem getActivatedOffer() {
        // Returns null until the protected field is assigned.
        return activatedOffer;
    }
}

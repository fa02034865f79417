/*
 * Abstract binding for the stamp_card_offer_chains_item layout, holding the image Uri that
 * subclasses set and display. The static inflate methods inflate that layout with the default or a
 * given binding component and return the resulting binding. The caller then supplies the image
 * through setImageUri.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;

public abstract class StampCardOfferChainsItemBinding extends ViewDataBinding {

    protected Uri imageUri;

    protected StampCardOfferChainsItemBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static StampCardOfferChainsItemBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StampCardOfferChainsItemBinding inflateWithComponent(LayoutInflater inflater,
                                                                       ViewGroup root,
                                                                       boolean attachToRoot,
                                                                       Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflateInternal(inflater, R.layout.stamp_card_offer_chains_item, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Subclasses store the Uri and schedule a rebind that displays it.
     */
    public abstract void setImageUri(Uri imageUri);

}

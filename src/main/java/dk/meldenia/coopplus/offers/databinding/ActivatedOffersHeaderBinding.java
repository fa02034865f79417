/*
 * Abstract base for the activated-offers header binding. The static inflate methods inflate
 * R.layout.activated_offers_header through ViewDataBinding.inflateInternal, which returns the
 * binding the data-binding library maps to that layout. The class holds the HeaderItem that a
 * subclass such as ActivatedOfferBinding sets and renders.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.HeaderItem;

public abstract class ActivatedOffersHeaderBinding extends ViewDataBinding {

    public static ActivatedOffersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivatedOffersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activated_offers_header, root, attachToRoot, component);
    }

    /**
     * Written only by a subclass setter, and null until an item is bound.
     */
    protected HeaderItem activated;

    protected ActivatedOffersHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    	super(bindingComponent, root, localFieldCount);
    }

    public HeaderItem getActivated() {
        return this.activated; }
}

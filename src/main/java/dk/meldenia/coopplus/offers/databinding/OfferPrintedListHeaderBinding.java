/*
 * Abstract base for the printed list header layout, holding an IntPairItem. Both static methods
 * inflate offer_printed_list_header through ViewDataBinding.inflateInternal and cast the result to
 * this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.items.IntPairItem;

public abstract class OfferPrintedListHeaderBinding extends ViewDataBinding {
    protected IntPairItem viewModel;

    protected OfferPrintedListHeaderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static OfferPrintedListHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferPrintedListHeaderBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if offer_printed_list_header produces a subclass of this type;
        // otherwise it throws ClassCastException.
        return (OfferPrintedListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offer_printed_list_header, root, attachToRoot, bindingComponent);
    }

}

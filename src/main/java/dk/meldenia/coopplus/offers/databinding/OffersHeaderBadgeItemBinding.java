/*
 * Abstract binding for the offers_header_badge_item layout with no exposed views or variables. It
 * only provides inflate methods that inflate the layout through data binding and cast the result
 * to this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;

public abstract class OffersHeaderBadgeItemBinding extends ViewDataBinding {
    protected OffersHeaderBadgeItemBinding(Object dataBindingComponent, View view, int localFieldCount) {
        super(dataBindingComponent, view, localFieldCount);
    }

    public static OffersHeaderBadgeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OffersHeaderBadgeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast throws ClassCastException if the layout is bound to a class that does not
        // extend this one.
        return (OffersHeaderBadgeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.offers_header_badge_item, viewGroup, attachToParent, component);
    }
}

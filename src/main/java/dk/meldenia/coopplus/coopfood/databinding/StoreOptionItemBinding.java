/*
 * Abstract binding for the selectable store option row layout. The static inflate methods create
 * it through ViewDataBinding.inflateInternal with that layout id and cast the result, and
 * setOption, implemented by the concrete binding, supplies the item the row shows.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView;

public abstract class StoreOptionItemBinding extends ViewDataBinding {

    protected StoreOptionsSelectorView.OptionItem special;

    protected StoreOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOption(@Nullable StoreOptionsSelectorView.OptionItem special);

    /**
     * Delegates to the four-argument overload, passing DataBindingUtil's default binding
     * component.
     */
    public static StoreOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the layout inflates to a binding of this type; otherwise it throws
        // ClassCastException.
        return (StoreOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf_selectable_store_option_item, root, attachToRoot, component);
    }
}

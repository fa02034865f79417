/*
 * Abstract binding for the chain_list_item layout: it holds a ChainItem and the logo ImageView for
 * subclasses such as ChainListItemBindingImpl to bind. The static inflate methods inflate the
 * layout through data binding and cast the result to this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.ChainItem;

public abstract class ChainListItemBinding extends ViewDataBinding {
    protected ChainItem chainData;
    public final ImageView logoView;

    protected ChainListItemBinding(Object dataBindingComponent, View view, int localFieldCount, ImageView imageView) {
        super(dataBindingComponent, view, localFieldCount);
        this.logoView = imageView;
    }

    public static ChainListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChainListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast throws if the layout is bound to a class that is not a subtype of this one.
        return (ChainListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chain_list_item, viewGroup, attachToParent, component);
    }
}

/*
 * Holds a store chooser row's views and its StoreItem, and inflates the row layout into a binding
 * through the data binding library.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel;

public abstract class StoreChooserItemBindingBase extends ViewDataBinding {

    public final TextView badgeText;
    public final TextView nameText;
    public final ImageView checkIcon;
    /**
     * Set only by the subclass's setItem; null until a row is bound.
     */
    protected StoreChooserViewModel.StoreItem item;

    protected StoreChooserItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView badgeText, TextView nameText, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);

        this.badgeText = badgeText;
        this.nameText = nameText;
        this.checkIcon = checkIcon;
    }

    public static StoreChooserItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot has its usual LayoutInflater
        // meaning.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreChooserItemBindingBase inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the row layout and returns the binding generated for it; the
        // cast assumes that binding is a subclass of this class.
        return (StoreChooserItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.sp_store_chooser_list_tem, root, attachToRoot, bindingComponent);
    }


}

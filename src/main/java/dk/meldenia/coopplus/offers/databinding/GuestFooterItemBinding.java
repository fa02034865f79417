/*
 * Abstract base for the guest_footer_item layout binding. It exposes the title and button views
 * and holds the CallbackItem that subclasses route clicks to. Both inflate methods go through the
 * data binding library; the shorter one supplies the default binding component.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.items.CallbackItem;

public abstract class GuestFooterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final Button mButton;

    protected CallbackItem mFreemiumActions;

    protected GuestFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mTitle
        , Button mButton
        , TextView mSubtitle
        , TextView mFooter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = mTitle;
        this.mButton = mButton;
    }
    @NonNull
    public static GuestFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GuestFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal lets the library build the binding registered for this layout, so the
        // object returned is a concrete subclass of this abstract type. root may be null, and
        // attachToRoot decides whether the new view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.guest_footer_item, root, attachToRoot, component);
    }
}

/*
 * Abstract binding for the activated_offers_placeholder layout that exposes its root
 * ConstraintLayout and placeholder TextView and holds a bindable PlaceholderItem for subclasses to
 * fill; both inflate methods create the concrete binding through the data binding runtime.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.PlaceholderItem;

public abstract class ActivatedPlaceholderBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView placeholderText;
    /**
     * Read back through getViewModel; null until something assigns it.
     */
    @Bindable
    protected PlaceholderItem viewModel;

    protected ActivatedPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView placeholderText, View divider)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.placeholderText = placeholderText;
    }

    @Nullable
    public PlaceholderItem getViewModel()
    {
        return viewModel;
    }

    /**
     * Passes the app-wide default DataBindingComponent, which is null unless one was registered.
     */
    @NonNull
    public static ActivatedPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
    {
        return ActivatedPlaceholderBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivatedPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component)
    {
        // inflateInternal inflates the layout and returns the binding tied to that layout id;
        // attachToParent decides whether the new view is added to parent.
        return (ActivatedPlaceholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activated_offers_placeholder, parent, attachToParent, component);
    }
}

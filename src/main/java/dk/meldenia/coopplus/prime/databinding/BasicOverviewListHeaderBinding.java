package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

/**
 * Abstract base for the prime_basic_overview_list_header layout. It holds the BasicHeaderItem and
 * exposes the four bound views. The subclass supplies the binding logic.
 */
public abstract class BasicOverviewListHeaderBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.annotation.Nullable
    protected dk.meldenia.coopplus.prime.details.basic.BasicHeaderItem viewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView primaryText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondaryText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;

    // General
    protected BasicOverviewListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @androidx.annotation.NonNull
    public static BasicOverviewListHeaderBinding inflateHeader(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates using the default DataBindingComponent.
        return inflateHeader(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BasicOverviewListHeaderBinding inflateHeader(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object dataBindingComponent) {
        // The cast holds as long as the binding generated for this layout extends this class.
        return (BasicOverviewListHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.prime.R.layout.prime_basic_overview_list_header, root, attachToRoot, dataBindingComponent);
    }
}

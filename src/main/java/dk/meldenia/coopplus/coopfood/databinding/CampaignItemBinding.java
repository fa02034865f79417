/*
 * Abstract base for the campaign list item layout. It holds the four views that the concrete
 * subclass maps from cf_campaign_item and the CampaignItem being shown. It also offers inflate
 * factories that go through the data binding library.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CampaignItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Written by the subclass setter and read both during the binding pass and when the item is
     * clicked.
     */
    protected dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel.CampaignItem mItem;

    protected CampaignItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView titleView
        , android.widget.ImageView imageView
        , android.widget.TextView subtitleView
        ) {
        // The local field count tells the library how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CampaignItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CampaignItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates cf_campaign_item into root, attaching only when attachToRoot is
        // true. It returns the binding the library creates for that layout, cast to this type.
        return (CampaignItemBinding)ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.coopfood.R.layout.cf_campaign_item, root, attachToRoot, bindingComponent);
    }
}

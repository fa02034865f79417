/*
 * Holds the banner image view of the banner_item layout and a BannerItem view model field, and
 * inflates that layout into a binding of this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.BannerItem;

public abstract class BannerItemBinding extends ViewDataBinding {
    protected BannerItem mViewModel;
    public final ImageView bannerImage;

    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bannerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    /**
     * Uses the default binding component from DataBindingUtil. attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on R.layout.banner_item being bound to a subclass of this type.
        return (BannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_item, root, attachToRoot, bindingComponent);
    }
}

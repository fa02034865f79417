/*
 * Abstract base for the stamp_card_offer_category_list_item layout binding. It exposes a title, a
 * subtitle and a RecyclerView list, and holds an OfferCategoryChain in mAdapter for subclasses to
 * bind. Both inflate methods go through the data binding library, which returns the concrete
 * subclass registered for the layout; the shorter one uses the default binding component.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.actions.OfferCategoryChain;

public abstract class StampCardOfferCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final RecyclerView mList;

    protected OfferCategoryChain mAdapter;

    protected StampCardOfferCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mTitle
        , TextView mSubtitle
        , RecyclerView mList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mList = mList;
    }
    @NonNull
    public static StampCardOfferCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StampCardOfferCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.stamp_card_offer_category_list_item, root, attachToRoot, component);
    }
}

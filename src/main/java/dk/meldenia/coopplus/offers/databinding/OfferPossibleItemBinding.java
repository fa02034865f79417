/*
 * Abstract base for the offer_possible_item layout binding. It exposes a button and an included
 * OfferBinding for the offer view, and holds the PossibleOfferItem that subclasses bind. The
 * inflate methods let the data binding library build the concrete subclass registered for this
 * layout.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.possible.PossibleOfferItem;

public abstract class OfferPossibleItemBinding extends ViewDataBinding {
    @NonNull
    public final Button mButton;
    @NonNull
    public final OfferBinding mItemView;

    protected PossibleOfferItem mViewModel;

    protected OfferPossibleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button mButton
        , OfferBinding mItemView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = mButton;
        this.mItemView = mItemView;
        // Makes this binding the container of the included one, so rebind requests from the
        // included offer view are passed up to this binding.
        setContainedBinding(mItemView);
    }
    @NonNull
    public static OfferPossibleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OfferPossibleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.offer_possible_item, root, attachToRoot, component);
    }
}

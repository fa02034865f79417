/*
 * Abstract binding for the gift_voucher_chain layout, exposing its voucher image view and a
 * position variable that a concrete binding implements. Both inflate methods inflate that layout
 * and cast the result to this type.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.R;

public abstract class GiftVoucherChainBinding extends ViewDataBinding {
    protected Integer position;
    @NonNull
    public final ImageView voucherImage;

    protected GiftVoucherChainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView voucherImage
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.voucherImage = voucherImage;
    }

    @NonNull
    public static GiftVoucherChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Uses the default binding component held by DataBindingUtil in place of an explicit one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftVoucherChainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent
            , @Nullable Object bindingComponent) {
        // The cast holds only while gift_voucher_chain stays a data binding layout whose binding
        // class extends this one.
        return ((GiftVoucherChainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_voucher_chain, parent, attachToParent, bindingComponent)
        );
    }

    /**
     * Takes a nullable Integer, so the position can be cleared as well as set.
     */
    public abstract void setPosition(@Nullable Integer position);

}

/*
 * Abstract base for a click-and-collect info layout that holds four text views and the bound view
 * model. The concrete binding supplies the views through the constructor and implements
 * setDeliveryInfo; nothing in this class writes to the views.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the click-and-collect delivery info layout. The subclass setter holds the bound
 * ClickCollectViewModel in deliveryInfo.
 */
public abstract class ClickCollectInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView priceView;
    /**
     * Protected so the implementing binding can read it during its binding pass.
     */
    protected dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel deliveryInfo;

    protected ClickCollectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView descriptionView
        , android.widget.TextView priceView
        ) {
        // Passes the number of observable fields the subclass may register through to the library.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
    }
    /**
     * Left to the concrete binding to store the value, raise its dirty bit and request a rebind;
     * null is allowed.
     */
    public abstract void setDeliveryInfo(@Nullable dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel DeliveryInfo);
}

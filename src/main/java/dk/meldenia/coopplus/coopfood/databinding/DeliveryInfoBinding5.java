/*
 * Abstract data binding base that keeps a loading bubble and an image view from its layout, plus a
 * protected HomeDeliveryInfoStep slot for a subclass to bind; it adds no behaviour beyond storing
 * these views.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeliveryInfoBinding5 extends ViewDataBinding {
    protected dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryInfoStep deliveryInfo;
    public final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;
    public final android.widget.ImageView imageView;

    /**
     * Passes the binding component, root and observable field count to ViewDataBinding unchanged
     * and keeps two of the views as fields.
     */
    protected DeliveryInfoBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , dk.meldenia.coopplus.core.ui.BubbleLoadView loadView
        , android.widget.ImageView imageView
        , android.widget.TextView promoVoucherReadMoreText
        , android.widget.FrameLayout promoVoucherFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
        this.imageView = imageView;
    }
}

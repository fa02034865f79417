/*
 * Base of the delivery info header binding. It holds the four views its subclass maps from the
 * layout, plus the view model the subclass binds to them. The subclass takes the view model
 * through setDeliveryInfo and writes the views when bindings run.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;

public abstract class DeliveryInfoBinding4 extends ViewDataBinding {

    public final TextView addressView;

    public final ImageView iconView;

    /**
     * Written by setDeliveryInfo, and null until a view model is set.
     */
    protected DeliveryInfoViewModel mDeliveryInfo;

    public final TextView subtitleView;

    public final TextView titleView;

    public abstract void setDeliveryInfo(@Nullable DeliveryInfoViewModel deliveryInfo);

    protected DeliveryInfoBinding4(Object bindingComponent, View root, int localFieldCount
            , TextView addressView, TextView subtitleView, TextView titleView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.addressView = addressView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.iconView = iconView;
    }
}

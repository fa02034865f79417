/*
 * Abstract base exposing the heading, message input and helper views as public fields and holding
 * the bound DeliveryInfoViewModel. The concrete binding's setDeliveryAddress registers that model
 * for change notifications.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;

public abstract class DeliveryAddressBindingBase extends ViewDataBinding {

    public final TextView headingView;
    public final EditText inputField;
    public final TextView helperView;

    /**
     * Null until setDeliveryAddress is called.
     */
    protected DeliveryInfoViewModel deliveryAddress;

    protected DeliveryAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView headingView, EditText inputField, TextView helperView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingView = headingView;
        this.inputField = inputField;
        this.helperView = helperView;
    }

    public abstract void setDeliveryAddress(@Nullable DeliveryInfoViewModel deliveryAddress);
}

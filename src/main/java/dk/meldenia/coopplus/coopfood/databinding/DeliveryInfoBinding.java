/*
 * Declares the binding for the delivery-info layout. It exposes the checkbox and the comment text
 * field to callers and leaves setDeliveryInfo to the concrete binding, which stores the view model
 * in mDeliveryInfo and pushes its values into those views.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;

public abstract class DeliveryInfoBinding extends ViewDataBinding {
  public final CheckBox saveInfoCheckBox;

  public final EditText commentEditText;

  protected DeliveryInfoViewModel mDeliveryInfo;

  protected DeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox saveInfoCheckBox, EditText commentEditText, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveInfoCheckBox = saveInfoCheckBox;
    this.commentEditText = commentEditText;
  }

  public abstract void setDeliveryInfo(DeliveryInfoViewModel deliveryInfo);
}

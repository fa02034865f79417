package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;

/**
 * Binds the delivery-info layout to a DeliveryInfoViewModel.
 *
 * Base binding for the delivery info layout. The implementation stores the model in mDeliveryInfo.
 */
public abstract class DeliveryInfoBinding extends ViewDataBinding {
  public final CheckBox saveInfoCheckBox;

  public final EditText commentEditText;

  protected DeliveryInfoViewModel mDeliveryInfo;

  /**
   * The header view is accepted but not kept, so it is not reachable as a field.
   */
  protected DeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox saveInfoCheckBox, EditText commentEditText, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveInfoCheckBox = saveInfoCheckBox;
    this.commentEditText = commentEditText;
    this.addressView = null;
    this.iconView = null;
    this.subtitleView = null;
    this.titleView = null;
  }

  public abstract void setDeliveryInfo(DeliveryInfoViewModel deliveryInfo);


    public final TextView addressView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The view parameters come in a different order from the fields: address, subtitle, title,
     * icon.
     */
    protected DeliveryInfoBinding(Object bindingComponent, View root, int localFieldCount
            , TextView addressView, TextView subtitleView, TextView titleView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.addressView = addressView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.saveInfoCheckBox = null;
        this.commentEditText = null;
    }
}

package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryInfoStep;

/**
 * Base binding for seven included InputFieldBinding rows, driven by a HomeDeliveryInfoStep held in
 * mDeliveryInfo.
 */
public abstract class DeliveryInfoRowsBinding extends ViewDataBinding {
  protected HomeDeliveryInfoStep mDeliveryInfo;

  public final InputFieldBinding nameRow;

  public final InputFieldBinding addressRow;

  public final InputFieldBinding cityRow;

  public final InputFieldBinding zipRow;

  public final InputFieldBinding phoneRow;

  public final InputFieldBinding emailRow;

  public final InputFieldBinding noteRow;

  protected DeliveryInfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputFieldBinding nameRow, InputFieldBinding addressRow, InputFieldBinding cityRow,
      InputFieldBinding zipRow, InputFieldBinding phoneRow, InputFieldBinding emailRow,
      InputFieldBinding noteRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameRow = nameRow;
    // setContainedBinding makes this binding the parent of each row, so the rows' pending bindings
    // run within this binding's pass. Every row must be registered this way.
    setContainedBinding(this.nameRow);
    this.addressRow = addressRow;
    setContainedBinding(this.addressRow);
    this.cityRow = cityRow;
    setContainedBinding(this.cityRow);
    this.zipRow = zipRow;
    setContainedBinding(this.zipRow);
    this.phoneRow = phoneRow;
    setContainedBinding(this.phoneRow);
    this.emailRow = emailRow;
    setContainedBinding(this.emailRow);
    this.noteRow = noteRow;
    setContainedBinding(this.noteRow);
  }

  public abstract void setDeliveryInfo(HomeDeliveryInfoStep deliveryInfo);
}

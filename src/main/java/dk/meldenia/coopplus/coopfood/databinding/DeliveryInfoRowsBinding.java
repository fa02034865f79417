/*
 * Abstract data binding base for a layout built from seven included input-field bindings (name,
 * surname, street, number, floor, zip and city). A HomeDeliveryInfoStep drives the layout, and
 * subclasses receive it through setDeliveryInfo.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryInfoStep;

public abstract class DeliveryInfoRowsBinding extends ViewDataBinding {
  protected HomeDeliveryInfoStep mDeliveryInfo;

  public final InputFieldBinding cityInput;

  public final InputFieldBinding floorInput;

  public final InputFieldBinding nameInput;

  public final InputFieldBinding numberInput;

  public final InputFieldBinding streetInput;

  public final InputFieldBinding surnameInput;

  public final InputFieldBinding zipInput;

  protected DeliveryInfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputFieldBinding cityInput, InputFieldBinding floorInput, InputFieldBinding nameInput,
      InputFieldBinding numberInput, InputFieldBinding streetInput, InputFieldBinding surnameInput,
      InputFieldBinding zipInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityInput = cityInput;
    // setContainedBinding makes this binding the parent of each row, so a row's pending bindings
    // are executed together with this binding's pass. Each row is assigned first because the call
    // reads the field.
    setContainedBinding(this.cityInput);
    this.floorInput = floorInput;
    setContainedBinding(this.floorInput);
    this.nameInput = nameInput;
    setContainedBinding(this.nameInput);
    this.numberInput = numberInput;
    setContainedBinding(this.numberInput);
    this.streetInput = streetInput;
    setContainedBinding(this.streetInput);
    this.surnameInput = surnameInput;
    setContainedBinding(this.surnameInput);
    this.zipInput = zipInput;
    setContainedBinding(this.zipInput);
  }

  /**
   * The method is abstract, so the subclass decides how the step is stored and which rows it
   * refreshes.
   */
  public abstract void setDeliveryInfo(HomeDeliveryInfoStep deliveryInfo);
}

/*
 * Abstract base binding for the voucher dialog layout. It has public final fields for the frame,
 * the confirm and cancel buttons, the title, message and error texts, the text input layout and
 * its edit field, plus a protected voucher view model whose setter the concrete binding
 * implements. The static inflate methods inflate cf_voucher_dialog through
 * ViewDataBinding.inflateInternal and return the resulting binding.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ui.VoucherViewModel;

public abstract class VoucherDialogBinding extends ViewDataBinding {

  protected VoucherViewModel voucherViewModel;
  public final FrameLayout rootLayout;
  public final Button confirmButton;
  public final Button cancelButton;
  public final TextView titleText;
  public final TextView messageText;
  public final TextInputLayout inputLayout;
  public final TextInputEditText inputField;
  public final TextView errorText;

  protected VoucherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, Button confirmButton, Button cancelButton, TextView titleText,
      TextView messageText, TextInputLayout inputLayout, TextInputEditText inputField,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.errorText = errorText;
  }

  public abstract void setVoucherViewModel(VoucherViewModel voucherViewModel);

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one has been
   * set.
   */
  public static VoucherDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoucherDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view where it
    // is needed.
    return ViewDataBinding.<VoucherDialogBinding>inflateInternal(inflater, R.layout.cf_voucher_dialog, null, false, _bindingComponent);
  }
}

/*
 * Holds the views of the payment summary layout and the bindable PaymentMethodsViewModel for a
 * subclass that binds them. The subclass finds the views and passes them to the constructor, which
 * stores them in final fields. The four payment-method rows are bindings in their own right and
 * are attached as contained bindings of this one.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel;

public abstract class PaymentFlowBaseBinding extends ViewDataBinding {
  @NonNull
  public final PaymentMethodItemBinding firstMethodItem;

  @NonNull
  public final PaymentMethodItemBinding secondMethodItem;

  @NonNull
  public final PaymentMethodItemBinding thirdMethodItem;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final PaymentMethodItemBinding fourthMethodItem;

  @NonNull
  public final LinearLayout swipeSection;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final MoneyTextView amountText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SwipeToPayView swipeButton;

  @Bindable
  protected PaymentMethodsViewModel mSummary;

  protected PaymentFlowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentMethodItemBinding firstMethodItem, PaymentMethodItemBinding secondMethodItem,
      PaymentMethodItemBinding thirdMethodItem, TextView noticeText,
      PaymentMethodItemBinding fourthMethodItem, LinearLayout swipeSection,
      TextView storeNameText, MoneyTextView amountText, ImageView iconView,
      SwipeToPayView swipeButton, FrameLayout swipeButtonSection, TextView textView6,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstMethodItem = firstMethodItem;
    // setContainedBinding makes this binding the container of the row binding, so that the row's
    // rebind requests are handled through this binding's rebind.
    setContainedBinding(this.firstMethodItem);
    this.secondMethodItem = secondMethodItem;
    setContainedBinding(this.secondMethodItem);
    this.thirdMethodItem = thirdMethodItem;
    setContainedBinding(this.thirdMethodItem);
    this.noticeText = noticeText;
    this.fourthMethodItem = fourthMethodItem;
    setContainedBinding(this.fourthMethodItem);
    this.swipeSection = swipeSection;
    this.storeNameText = storeNameText;
    this.amountText = amountText;
    this.iconView = iconView;
    this.swipeButton = swipeButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public final ToolbarView toolbar;
}

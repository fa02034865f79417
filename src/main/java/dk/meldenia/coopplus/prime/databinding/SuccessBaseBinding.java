/*
 * Holds a success screen's confirm button and message text for data binding, with a protected slot
 * for its view model. The constructor passes the binding component, root and observed field count
 * to ViewDataBinding and stores the two views.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SuccessBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  protected dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessViewModel successState;

  protected SuccessBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView successWave, Button confirmButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }
}

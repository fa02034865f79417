/*
 * Abstract data binding base that holds a ClickCollectViewModel and exposes the load view, icon
 * and input field of its layout.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class DeliveryInfoBinding2 extends ViewDataBinding {
  /**
   * Nothing here assigns this field, so it stays null until a subclass stores the view model.
   */
  protected ClickCollectViewModel mDeliveryInfo;

  public final BubbleLoadView loadView;

  public final ImageView icon;

  public final EditText input;

  protected DeliveryInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView loadView, TextView title, ImageView icon, EditText input,
      LinearLayout container, TextView subtitle, FrameLayout root) {
    // The local field count sizes how many observables a subclass may register with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.icon = icon;
    this.input = input;
  }
}

/*
 * Abstract binding for the order history header layout. It exposes the single title text view and
 * holds a HeaderItem that subclasses bind. The inflate methods inflate that layout and return its
 * binding; the three-argument form uses the default binding component.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel.HeaderItem;

/**
* Binding for the layout R.layout.cf_order_history_header_item.
*/
public abstract class OrderHistoryHeaderBinding extends ViewDataBinding {

  public final TextView titleView;

  /**
   * Protected, so that subclasses can read the bound header item.
   */
  protected HeaderItem adapter;

  protected OrderHistoryHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
  }

  public static OrderHistoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the header layout into root, attaching it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<OrderHistoryHeaderBinding>inflateInternal(inflater, R.layout.cf_order_history_header_item, root, attachToRoot, component);
  }
}

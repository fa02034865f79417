/*
 * Abstract binding for a popup menu row: one title view and the PrimeMenuItemModel it presents,
 * kept protected for subclasses to bind. The three-argument inflate supplies the default
 * DataBindingComponent. The four-argument one inflates the popup menu item layout via
 * ViewDataBinding.inflateInternal and can attach it to the given parent.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.overview.menu.PrimeMenuItemModel;

public abstract class PrimePopupMenuItemBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Menu item being shown. It is null until a subclass sets it.
   */
  protected PrimeMenuItemModel menuItem;

  protected PrimePopupMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public static PrimePopupMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrimePopupMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prime_popup_menu_item, root, attachToRoot, component);
  }
}

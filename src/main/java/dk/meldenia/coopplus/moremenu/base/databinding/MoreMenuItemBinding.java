/*
 * Abstract binding for the more_menu_item row that exposes its icon, arrow and title views as
 * public fields and holds the MenuItemRow model. The implementation passes the views it found in
 * the inflated layout into the constructor. The inflate methods go through
 * ViewDataBinding.inflateInternal with the more_menu_item layout id and use DataBindingUtil's
 * default component unless one is given.
 */
package dk.meldenia.coopplus.moremenu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.base.adapter.MenuItemRow;

public abstract class MoreMenuItemBinding extends ViewDataBinding {

  public final ImageView icon;
  public final ImageView arrow;
  public final TextView title;

  /**
   * Assigned by the implementation's setModel and read again on each click.
   */
  protected MenuItemRow mModel;
  protected MoreMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView arrow, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.arrow = arrow;
    this.title = title;
  }

  public static MoreMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreMenuItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.moremenu.base.R.layout.more_menu_item,
                  root, attachToRoot, component);
  }
}

/*
 * Abstract binding for the more_menu_header layout that holds the MenuHeaderRow model the
 * implementation renders. Both inflate methods go through ViewDataBinding.inflateInternal with
 * that layout id. The plain method supplies DataBindingUtil's default component, and the other one
 * lets callers pass their own component.
 */
package dk.meldenia.coopplus.moremenu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.base.adapter.MenuHeaderRow;

public abstract class MoreMenuHeaderBinding extends ViewDataBinding {

  /**
   * Assigned by setModel in the implementation, which also marks the binding dirty and requests a
   * rebind.
   */
  protected MenuHeaderRow mModel;
  protected MoreMenuHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MoreMenuHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreMenuHeaderBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.moremenu.base.R.layout.more_menu_header,
                  root, attachToRoot, component);
  }
}

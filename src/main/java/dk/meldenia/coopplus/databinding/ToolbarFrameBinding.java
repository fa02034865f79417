/*
 * Base binding for a toolbar frame layout. It exposes the toolbar view and keeps the bound
 * GuestViewModel in a protected field, which the subclass's setGuest fills.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.guest.GuestViewModel;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
  public final ToolbarView toolbar;

  protected GuestViewModel guest;

  protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}

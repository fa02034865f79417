/*
 * Abstract holder for a layout that contains a ToolbarView: it exposes the toolbar view and holds
 * a protected ScanPayNavViewModel reference for subclasses.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarView toolbar;

  protected ScanPayNavViewModel toolbarModel;

  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}

/*
 * Abstract base for the detail toolbar binding. It holds the toolbar view passed in by the
 * subclass constructor and the FoodInspirationDetailViewModel bound as the item variable, which
 * subclasses read when they rebind.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailViewModel;

public abstract class DetailToolbarBinding extends ViewDataBinding {

  public final ToolbarView toolbar;

  protected FoodInspirationDetailViewModel mItem;

  protected DetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

}

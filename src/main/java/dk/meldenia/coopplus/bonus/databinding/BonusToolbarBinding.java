/*
 * Declares the abstract base for the bonus help binding. It exposes the toolbar view publicly and
 * holds the current view model, which the generated subclass both sets and reads at click time.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.help.BonusProgressInfoViewModel;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class BonusToolbarBinding extends ViewDataBinding {
  public final ToolbarView toolbar;

  protected BonusProgressInfoViewModel mHelp;

  protected BonusToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusInfoTitle, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}

/*
 * Abstract binding type for the statement details screen, exposing its root ConstraintLayout,
 * toolbar and RecyclerView list. It holds the StatementDetailsViewModel that the Impl observes and
 * binds.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.statements.details.StatementDetailsViewModel;

public abstract class StatementDetailsScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Set through setModel in the Impl, which also registers it for property change notifications.
   */
  protected StatementDetailsViewModel mModel;

  protected StatementDetailsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, ConstraintLayout root, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.root = root;
    this.toolbar = toolbar;
  }
}

/*
 * Abstract binding for the stamps list screen. It publicly exposes the RecyclerView and toolbar
 * that the concrete binding finds, and it holds the screen's view model, which that binding reads
 * and observes.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.stamps.list.StampsListViewModel;

public abstract class StampsListScreenBindingBase extends ViewDataBinding {
  /**
   * Observed by the subclass as local field 0 once setViewModel registers it.
   */
  protected StampsListViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  protected StampsListScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

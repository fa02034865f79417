/*
 * Holds the list and toolbar references, plus the overview view model, for the question overview
 * screen. A subclass assigns the views in its constructor and binds the model's adapter and
 * progress state to them.
 */
package dk.meldenia.coopplus.faq.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel;

public abstract class OverviewBinding extends ViewDataBinding {
  protected FaqOverviewViewModel viewModel;
  public final RecyclerView recyclerView;
  public final ToolbarView toolbar;

  protected OverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

/*
 * Declares the binding base for the partner list screen. It holds the list and toolbar views, both
 * final and set once in the constructor, plus a view model slot that the subclass writes and reads
 * when binding.
 */
package dk.meldenia.coopplus.partners.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.partners.main.PartnerListViewModel;

public abstract class PartnerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  protected PartnerListViewModel mViewModel;

  protected PartnerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

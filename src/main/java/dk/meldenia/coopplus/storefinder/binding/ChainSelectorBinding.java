/*
 * Declares the view references and the bound view model for the chain selector screen, which
 * ChainSelectorBindingImpl fills in and keeps up to date. The constructor hands the root and local
 * field count to ViewDataBinding and stores the add button, chain list, description text and
 * toolbar as final fields.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel;

public abstract class ChainSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView chains;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Replaced through the subclass's setViewModel, which also raises a BR.viewModel property
   * change.
   */
  @Bindable
  protected ChainSelectorViewModel mViewModel;

  protected ChainSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, RecyclerView chains, FrameLayout chainsContainer,
      TextView descriptionView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.chains = chains;
    this.descriptionView = descriptionView;
    this.toolbar = toolbar;
  }
}

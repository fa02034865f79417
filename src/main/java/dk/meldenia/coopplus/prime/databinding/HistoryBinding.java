/*
 * Holds a binding's RecyclerView list and ToolbarView, both fixed by the constructor, plus a
 * FoodAccountHistoryPresenter field, mViewModel, that nothing in this class sets or reads.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.foodaccount.history.FoodAccountHistoryPresenter;

public abstract class HistoryBinding extends ViewDataBinding {

  protected FoodAccountHistoryPresenter mViewModel;

  public final RecyclerView list;

  public final ToolbarView toolbar;

  protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ToolbarView toolbar) {
    // _localFieldCount is how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }
}

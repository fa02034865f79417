/*
 * Base binding type for the receipt list screen: it exposes the list and toolbar views and holds
 * the bound list view model for its subclass.
 */
package dk.meldenia.coopplus.receipts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.receipts.list.ReceiptListViewModel;

public abstract class ReceiptListScreenBinding extends ViewDataBinding {
  public final RecyclerView receiptList;

  public final ToolbarView toolbar;

  /**
   * Protected so the implementing subclass can read it while binding; it stays null until a view
   * model is set.
   */
  protected ReceiptListViewModel mViewModel;

  protected ReceiptListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView receiptList, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptList = receiptList;
    this.toolbar = toolbar;
  }
}

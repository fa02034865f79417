/*
 * Declares the views and model of an order-history screen: a loading bubble, the history list, and
 * a nested SummaryBinding for details. The constructor registers the nested binding as contained,
 * so its rebinding runs along with this one's; the container layout it receives is not kept.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel;

abstract public class OrderHistoryBinding extends ViewDataBinding {
  // views
  public final BubbleLoadView bubbleView;
  public final RecyclerView historyList;
  /**
   * The nested binding is only reachable through this field, so its variables are set here
   * directly.
   */
  public final SummaryBinding detailBinding;
  // variables
  protected OrderHistoryViewModel viewModel;

  protected OrderHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , BubbleLoadView bubbleView
        , LinearLayout historyContainer
        , RecyclerView historyList
        , dk.meldenia.coopplus.coopfood.databinding.SummaryBinding detailBinding
        ) {
            super(bindingComponent, root, localFieldCount);
        this.bubbleView = bubbleView;
        this.historyList = historyList;
        this.detailBinding = detailBinding;
            setContainedBinding(this.detailBinding);
  }
}

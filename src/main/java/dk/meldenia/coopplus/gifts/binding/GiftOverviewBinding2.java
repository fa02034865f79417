/*
 * Abstract data binding base for the gift overview screen. It keeps final references to a bubble
 * loading view, a header text and a recycler view, and a protected presenter slot of type
 * VoucherOverviewViewModel. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and stores the three views.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel;

public abstract class GiftOverviewBinding2 extends ViewDataBinding {
  public final BubbleLoadView bubbleLoad;

  public final TextView headerText;

  public final RecyclerView recyclerView;

  protected VoucherOverviewViewModel presenter;

  protected GiftOverviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView bubbleLoad, TextView headerText, Guideline overviewGuideline,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLoad = bubbleLoad;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
  }
}

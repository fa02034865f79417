package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersViewModel;

/**
 * Exposes the recycler list and holds the PrintedOffersViewModel that the layout is bound to.
 */
public abstract class OverviewListBinding2 extends ViewDataBinding {
  public final RecyclerView list;

  protected PrintedOffersViewModel mViewModel;

  protected OverviewListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}

package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersViewModel2;

/**
 * Exposes the recycler list and holds the PrintedOffersViewModel2 that the layout is bound to.
 */
public abstract class OverviewListBinding2 extends ViewDataBinding {
  public final RecyclerView list;

  protected PrintedOffersViewModel2 mViewModel;

  protected OverviewListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}

/*
 * Abstract binding for the freemium bonus overview screen, exposing its RecyclerView and holding
 * the view model that the concrete subclass observes and reads from.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BonusFreemiumOverviewBinding extends ViewDataBinding {

    public final RecyclerView list;

    protected dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel;

    protected BonusFreemiumOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount
        , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}

/*
 * Abstract binding for the bonus history screen, exposing its list and toolbar and holding the
 * account item view model that a subclass binds.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class BonusHistoryBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final ToolbarView toolbar;

    protected dk.meldenia.coopplus.bonus.history.account.BonusHistoryListViewModel accountItem;

    protected BonusHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, ToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }
}

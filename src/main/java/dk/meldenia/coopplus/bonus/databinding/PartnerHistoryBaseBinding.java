/*
 * Holds the view references for a partner history screen. The subclass passes in the mapped list
 * and toolbar, and the partner field holds the PartnerHistoryViewModel that the bindings read.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class PartnerHistoryBaseBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final ToolbarView toolbar;
    /**
     * Null until a view model is assigned.
     */
    protected PartnerHistoryViewModel partner;

    protected PartnerHistoryBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView bonusCampaignActivePartnerList
            , ToolbarView toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = bonusCampaignActivePartnerList;
        this.toolbar = toolbar;
    }
}

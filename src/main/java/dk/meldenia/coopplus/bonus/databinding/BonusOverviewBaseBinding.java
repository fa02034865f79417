/*
 * Holds the view references for the bonus overview screen's binding. The subclass passes every
 * mapped view into the constructor, which keeps the eight views that are later updated in public
 * final fields and forwards the observable slot count to ViewDataBinding. The category and month
 * headers, both dividers and both shadow images are accepted but not stored. The overview field is
 * written by the subclass's setter and read when bindings run.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.bonus.overview.BonusOverviewViewModel;
import dk.meldenia.coopplus.bonus.view.BonusProgress;
import dk.meldenia.coopplus.bonus.view.BonusSummaryView;
import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class BonusOverviewBaseBinding extends ViewDataBinding {
    public final MoneyTextView moneyView;
    public final BonusSummaryView summaryView;
    public final TextView headerView;
    public final BonusProgress progressView;
    public final RecyclerView categoryList;
    public final RecyclerView monthList;
    public final BonusSummaryView partnerSummary;
    public final ToolbarView toolbar;
    /**
     * The currently bound view model, null until assigned.
     */
    protected BonusOverviewViewModel overview;

    protected BonusOverviewBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView bonusAccountByCategoryHeader
            , TextView bonusAccountByMonthHeader
            , MoneyTextView accountInfoStatusMoney
            , BonusSummaryView bonusAccountInfoView
            , DividerView bonusDivider1
            , DividerView bonusDivider2
            , TextView bonusTitle
            , BonusProgress progress
            , RecyclerView recycler1
            , RecyclerView recycler2
            , BonusSummaryView statusAccountInfo
            , ImageView shadowLeft
            , ImageView shadowRight
            , ToolbarView toolbar
    ) {
        // localFieldCount sets how many observable objects the binding can track;
        // BonusOverviewBinding passes 1.
        super(bindingComponent, root, localFieldCount);
        this.moneyView = accountInfoStatusMoney;
        this.summaryView = bonusAccountInfoView;
        this.headerView = bonusTitle;
        this.progressView = progress;
        this.categoryList = recycler1;
        this.monthList = recycler2;
        this.partnerSummary = statusAccountInfo;
        this.toolbar = toolbar;
    }
}

/*
 * Binds the bonus overview screen to a BonusOverviewViewModel. The screen has a money view, two
 * summary rows, a progress view, category and month lists, a header text, and a loader that
 * alternates with the scrolling content. The model is observed in slot 0, and each property it
 * reports sets one of fourteen dirty bits. executeBindings then reads only the properties, and
 * updates only the views, whose masks match. Every property mask also holds 0x1 for a replaced
 * model and 0x4000 for a full rebind. Four PositionClickListener instances route taps on the
 * toolbar close, partner row, summary row and progress view into onItemClick by position.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.bonus.BonusBR;
import dk.meldenia.coopplus.bonus.BonusViewBinder;
import dk.meldenia.coopplus.bonus.R;
import dk.meldenia.coopplus.bonus.listeners.PositionClickListener;
import dk.meldenia.coopplus.bonus.data.coop.BonusMissingAmount;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewViewModel;
import dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryItem;
import dk.meldenia.coopplus.bonus.overview.items.BonusByMonthItem;
import dk.meldenia.coopplus.bonus.view.BonusProgress;
import dk.meldenia.coopplus.bonus.view.BonusProgressBindings;
import dk.meldenia.coopplus.bonus.view.BonusSummaryView;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import io.brivafen.mvvm.recycler.DiffableItem;

import java.util.List;

public class BonusOverviewBinding extends BonusOverviewBaseBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id are placed in slots 11 to 16 of the 17-slot array built by
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_account_by_category_header, 11);
        sViewsWithIds.put(R.id.bonus_divider_1, 12);
        sViewsWithIds.put(R.id.bonus_account_by_month_header, 13);
        sViewsWithIds.put(R.id.bonus_divider_2, 14);
        sViewsWithIds.put(R.id.shadow_left, 15);
        sViewsWithIds.put(R.id.shadow_right, 16);
    }

    private final FrameLayout rootLayout;
    private final BubbleLoadView loadView;
    private final NestedScrollView scrollView;
    private final View.OnClickListener partnerClickListener;
    private final View.OnClickListener progressClickListener;
    private final View.OnClickListener summaryClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Dirty bits start with 0x1 for a replaced model or all properties changed. Bits 0x2 to 0x2000
     * follow, one per property in the order onOverviewFieldChanged lists them, and 0x4000 marks
     * invalidateAll. The starting -1 is overwritten by the constructor.
     */
    private long dirtyFlags = -1;

    public BonusOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // The constructor reads this array as 0 root frame, 1 toolbar, 2 scroll view, 3 summary
        // row, 4 partner row, 5 progress, 6 header text, 7 category list, 8 money view, 9 month
        // list, 10 loader, and 11 to 16 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BonusOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (MoneyTextView) bindings[8]
                , (BonusSummaryView) bindings[3]
                , (DividerView) bindings[12]
                , (DividerView) bindings[14]
                , (TextView) bindings[6]
                , (BonusProgress) bindings[5]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[9]
                , (BonusSummaryView) bindings[4]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ToolbarView) bindings[1]
        );
        this.moneyView.setTag(null);
        this.summaryView.setTag(null);
        this.headerView.setTag(null);
        this.progressView.setTag(null);
        this.categoryList.setTag(null);
        this.monthList.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadView = (BubbleLoadView) bindings[10];
        this.loadView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.partnerSummary.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        partnerClickListener = new PositionClickListener(this, 2);
        progressClickListener = new PositionClickListener(this, 4);
        summaryClickListener = new PositionClickListener(this, 3);
        closeClickListener = new PositionClickListener(this, 1);
        // Runs after all four listeners exist, because the first full bind attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is in every view-updating mask, so assigning it alone refreshes every view
            // and runs the one-time setup.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only viewModel is accepted; other ids return false.
        if (BonusBR.viewModel == variableId) {
            setOverview((BonusOverviewViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so other localFieldId values are ignored.
        switch (localFieldId) {
            case 0:
                return onOverviewFieldChanged((BonusOverviewViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each known property id sets its own bit and returns true so a rebind follows; an unknown id
     * returns false. _all shares 0x1 with setOverview, so every property is reread.
     */
    private boolean onOverviewFieldChanged(BonusOverviewViewModel builders, int fieldId) {
        if (fieldId == BonusBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BonusBR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BonusBR.bonusBalance) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BonusBR.currency) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BonusBR.hasPartnerBonus) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BonusBR.partnerBonusBalance) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BonusBR.bonusFeatureEnabled) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BonusBR.bonusMissingAmount) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BonusBR.bonusInProgress) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BonusBR.statisticsPeriodHeader) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BonusBR.byCategoryItems) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BonusBR.totalBonusAmount) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BonusBR.byMonthGraphPosition) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BonusBR.byMonthItems) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public void setOverview(BonusOverviewViewModel Overview) {
        // Re-targets observation of slot 0 from the old model to this one; with null, nothing is
        // observed.
        updateRegistration(0, Overview);
        this.overview = Overview;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BonusBR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so changes arriving mid-bind set
            // new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every local stays at its default, so the money view gets amount 0 and
        // a null symbol, the loader hides and the scroll view shows.
        BonusOverviewViewModel overviewViewModel = overview;
        float overviewTotalBonusAmount = 0f;
        String overviewStatisticsPeriodHeader = null;
        boolean overviewIsInProgress = false;
        boolean scrollViewVisible = false;
        String overviewCurrency = null;
        List<DiffableItem> overviewByMonthItems = null;
        int overviewByMonthGraphPosition = 0;
        boolean overviewHasPartnerBonus = false;
        BonusMissingAmount overviewBonusMissingAmount = null;
        List overviewByCategoryItems = null;
        float overviewPartnerBonusBalance = 0f;
        float overviewBonusBalance = 0f;
        boolean overviewBonusFeatureEnabled = false;
        boolean overviewBonusInProgress = false;

        if ((dirtyFlags & 0x7fffL) != 0) {

            // Currency is read under 0x402d, which adds the bonusBalance (0x4) and
            // partnerBonusBalance (0x20) bits to its own 0x8. Both summary rows are rebound with a
            // balance and the currency together. For example, a bonusBalance change sets 0x4, so
            // currency and balance are read and only the main summary is rebound; the partner
            // row's mask 0x4029 does not match.
            if ((dirtyFlags & 0x402dL) != 0) {
                if (overviewViewModel != null) {
                    // read overview.getCurrency()
                    overviewCurrency = overviewViewModel.getCurrency();
                }
            }
            // Items and graph position share mask 0x7001 because setItemsAndScrollTo needs both; a
            // change to either refreshes the list and its scroll target.
            if ((dirtyFlags & 0x7001L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getByMonthItems()
                    overviewByMonthItems = overviewViewModel.getByMonthItems();
                    // read overview.getByMonthGraphPosition()
                    overviewByMonthGraphPosition = overviewViewModel.getByMonthGraphPosition();
                }
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.hasPartnerBonus()
                    overviewHasPartnerBonus = overviewViewModel.hasPartnerBonus();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getBonusMissingAmount()
                    overviewBonusMissingAmount = overviewViewModel.getBonusMissingAmount();
                }
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getByCategoryItems()
                    overviewByCategoryItems = overviewViewModel.getByCategoryItems();
                }
            }
            if ((dirtyFlags & 0x4029L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getPartnerBonusBalance()
                    overviewPartnerBonusBalance = overviewViewModel.getPartnerBonusBalance();
                }
            }
            if ((dirtyFlags & 0x400dL) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getBonusBalance()
                    overviewBonusBalance = overviewViewModel.getBonusBalance();
                }
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.isBonusFeatureEnabled()
                    overviewBonusFeatureEnabled = overviewViewModel.isBonusFeatureEnabled();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.isBonusInProgress()
                    overviewBonusInProgress = overviewViewModel.isBonusInProgress();
                }
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getTotalBonusAmount()
                    overviewTotalBonusAmount = overviewViewModel.getTotalBonusAmount();
                }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.getStatisticsPeriodHeader()
                    overviewStatisticsPeriodHeader = overviewViewModel.getStatisticsPeriodHeader();
                }
            }
            if ((dirtyFlags & 0x4003L) != 0) {

                if (overviewViewModel != null) {
                    // read overview.isInProgress()
                    overviewIsInProgress = overviewViewModel.isInProgress();
                }
                // Loader and scroll view take opposite values of isInProgress under the same mask,
                // so exactly one of them is visible after each update.
                scrollViewVisible = !overviewIsInProgress;
            }
        }
        // Each update below is guarded by the same mask as the read of its values, or by a
        // narrower one.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.moneyView.setAmount(overviewTotalBonusAmount);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.moneyView.setSymbol(overviewCurrency);
        }
        // One-time setup on a full rebind, covering click listeners, icons, label texts and
        // adapters, none of which depends on a model property.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.summaryView.setOnClickListener(this.summaryClickListener);
            this.summaryView.setIcon(AppCompatResources.getDrawable(this.summaryView.getContext(), R.drawable.ic_money));
            this.summaryView.setText(this.summaryView.getResources().getString(R.string.bonus_overview_my_bonus));
            this.progressView.setOnClickListener(this.progressClickListener);
            // The adapters are set once; later passes only pass new item lists to the existing
            // lists.
            this.categoryList.setAdapter(BonusByCategoryItem.create());
            this.monthList.setAdapter(BonusByMonthItem.create());
            this.partnerSummary.setOnClickListener(this.partnerClickListener);
            this.partnerSummary.setIcon(AppCompatResources.getDrawable(this.partnerSummary.getContext(), R.drawable.ic_money_pending));
            this.partnerSummary.setText(this.partnerSummary.getResources().getString(R.string.bonus_account_partners));
            this.toolbar.setOnClose(this.closeClickListener);
        }
        if ((dirtyFlags & 0x400dL) != 0) {
            // Runs under 0x400d, meaning a bonus balance change, a currency change, a model
            // replacement or a full rebind.
            BonusViewBinder.bindSummary(this.summaryView, overviewBonusBalance, overviewCurrency);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            // Receives null when no model is bound.
            TextViewBindingAdapter.setText(this.headerView, overviewStatisticsPeriodHeader);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            // The progress view is hidden unless isBonusFeatureEnabled returns true, which
            // includes the case of a null model.
            ViewUtils.setVisible(this.progressView, overviewBonusFeatureEnabled);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            BonusProgressBindings.bindBonusProgress(this.progressView, overviewBonusMissingAmount);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            BonusProgressBindings.setProgressFlag(this.progressView, overviewBonusInProgress);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            RecyclerViewUtils.setItems(this.categoryList, overviewByCategoryItems);
        }
        if ((dirtyFlags & 0x7001L) != 0) {
            // Replaces the month items and scrolls to the graph position in one call.
            RecyclerViewUtils.setItemsAndScrollTo(this.monthList, overviewByMonthItems, overviewByMonthGraphPosition);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            ViewUtils.setVisible(this.loadView, overviewIsInProgress);
            ViewUtils.setVisible(this.scrollView, scrollViewVisible);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // The partner row is hidden unless hasPartnerBonus is true, which includes the case of
            // a null model.
            ViewUtils.setVisible(this.partnerSummary, overviewHasPartnerBonus);
        }
        if ((dirtyFlags & 0x4029L) != 0) {
            BonusViewBinder.bindSummary(this.partnerSummary, overviewPartnerBonusBalance, overviewCurrency);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // True when a model is present; a tap with no model, or a position outside 1 to 4, does
        // nothing.
        boolean viewModeNull = false;
        switch (position) {
            case 1: {
                viewModeNull = overview != null;
                if (viewModeNull) {
                    overview.isBonusAvailable();
                }
                break;
            }
            case 2: {
                viewModeNull = overview != null;
                if (viewModeNull) {
                    // Position 2 comes from the partner summary row.
                    overview.openPartnerBonuses();
                }
                break;
            }
            case 3: {
                viewModeNull = overview != null;
                if (viewModeNull) {
                    // Position 3 comes from the main summary row.
                    overview.openBonusHistory();
                }
                break;
            }
            case 4: {
                viewModeNull = overview != null;
                if (viewModeNull) {
                    // Position 4 comes from the progress view.
                    overview.openBonusDetails();
                }
                break;
            }
        }
    }
}

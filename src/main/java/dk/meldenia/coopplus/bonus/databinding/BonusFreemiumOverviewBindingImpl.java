/*
 * Concrete binding for the freemium bonus overview. It observes a BonusFreemiumViewModel and maps
 * each of its property-change notifications to one bit of a dirty mask. executeBindings then
 * re-reads only the values whose own bit, the view-model bit 0x1 or the full-invalidate bit 0x800
 * is set, and pushes them into the filler, progress bar, title, button, amount view and two lists.
 * The full-invalidate pass also installs the two list adapters and the five listeners built in the
 * constructor. Those listeners reach onItemClick and onIndexSelected with fixed ids, which forward
 * to the current view model when one is set.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.BR;
import dk.meldenia.coopplus.bonus.BonusBR;

import java.util.List;

/**
 * Implements both callback interfaces so the listeners created in the constructor can route each
 * click and the filler's animation end back here, tagged by a numeric id.
 */
public class BonusFreemiumOverviewBindingImpl extends BonusFreemiumOverviewBinding implements dk.meldenia.coopplus.bonus.listeners.PositionClickListener.ItemClickListener, dk.meldenia.coopplus.bonus.listeners.BonusFillerListener.IndexCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    private final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;
    private final android.widget.TextView detailsLabel;
    private final dk.meldenia.coopplus.bonus.view.BonusFiller filler;
    private final android.widget.TextView titleView;
    private final android.widget.Button button;
    private final android.widget.ImageView icon;
    private final dk.meldenia.coopplus.bonus.view.BonusProgressView progressView;
    private final androidx.recyclerview.widget.RecyclerView monthsList;
    private final dk.meldenia.coopplus.core.ui.MoneyTextView amountView;
    // listeners
    private final android.view.View.OnClickListener iconClickListener;
    private final dk.meldenia.coopplus.bonus.view.BonusFiller.OnAnimationFinished finishedListener;
    private final android.view.View.OnClickListener buttonClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    private final android.view.View.OnClickListener detailsClickListener;

    public BonusFreemiumOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven tagged views: slots 0 to 9 for the fields below and 10 for the list exposed by
        // the base class; no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BonusFreemiumOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for observing the view model; onFieldChange
        // handles only that index.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.list.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1];
        this.toolbar.setTag(null);
        this.detailsLabel = (android.widget.TextView) bindings[2];
        this.detailsLabel.setTag(null);
        this.filler = (dk.meldenia.coopplus.bonus.view.BonusFiller) bindings[3];
        this.filler.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.button = (android.widget.Button) bindings[5];
        this.button.setTag(null);
        this.icon = (android.widget.ImageView) bindings[6];
        this.icon.setTag(null);
        this.progressView = (dk.meldenia.coopplus.bonus.view.BonusProgressView) bindings[7];
        this.progressView.setTag(null);
        this.monthsList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.monthsList.setTag(null);
        this.amountView = (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[9];
        this.amountView.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new dk.meldenia.coopplus.bonus.listeners.PositionClickListener(this, 5);
        finishedListener = new dk.meldenia.coopplus.bonus.listeners.BonusFillerListener(this, 3);
        buttonClickListener = new dk.meldenia.coopplus.bonus.listeners.PositionClickListener(this, 4);
        closeClickListener = new dk.meldenia.coopplus.bonus.listeners.PositionClickListener(this, 1);
        detailsClickListener = new dk.meldenia.coopplus.bonus.listeners.PositionClickListener(this, 2);
        // Flags bit 0x800 so the first pass both installs adapters and listeners and reads every
        // view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is contained in every read and write mask in executeBindings, so this one bit
            // refreshes every view and re-runs the one-time setup block.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel ViewModel) {
        // Moves the observer registration at local field 0 to the new view model, so its property
        // changes come back through onFieldChange and the previous one's no longer do.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask but not of the setup block, so a new view model
            // refreshes all values without reinstalling adapters or listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel ViewModel, int fieldId) {
        // A whole-object change (BR._all) is treated like setting a new view model, re-reading
        // every value.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BonusBR.bonusAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BonusBR.freemium) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BonusBR.bodyText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.membershipAlpha) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BonusBR.ctaText) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BonusBR.missingAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BonusBR.byCategoryItems) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BonusBR.totalBonusAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BonusBR.currency) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BonusBR.byMonthItems) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unhandled properties return false, so no rebind is requested; getTargetAmount and
        // getBonusCap have no bit of their own and only refresh through 0x1 or 0x800.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock the change callbacks use; a notification
        // during the pass sets new bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelMembershipAlpha = 0f;
        java.lang.String viewModelOverrideCTA = null;
        float viewModelTotalAmount = 0f;
        boolean viewModelShowDescription = false;
        float viewModelBonusCap = 0f;
        java.lang.String amountViewSymbol = null;
        float viewModelProgressValue = 0f;
        List viewModelCategoryItems = null;
        float viewModelBonusBalance = 0f;
        java.lang.String viewModelTitle = null;
        List viewModelMonthItems = null;
        int viewModelProgressMaxValue = 0;
        // Every value defaults to 0, false or null, so with no view model the pass hides the title
        // and button, clears their texts and passes null lists to setItems.
        dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel = this.viewModel;

        // 0xfff covers all twelve flags. Each inner mask is 0x800 | 0x1 | the bit of the one
        // property it reads, or just 0x801 for the cap and target amounts, so a value is read only
        // when it can have changed.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currencySymbol
                        amountViewSymbol = viewModel.getCurrency();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.monthItems
                        viewModelMonthItems = viewModel.getByMonthItems();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressValue
                        viewModelProgressValue = viewModel.getMissingAmount();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressMaxValue
                        viewModelProgressMaxValue = viewModel.getTargetAmount();
                        // read viewModel.bonusCap
                        viewModelBonusCap = viewModel.getBonusCap();
                    }
            }
            // isFreemium gates three views at once: the filler's description and the visibility of
            // both the title and the button.
            if ((dirtyFlags & 0x805L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDescription
                        viewModelShowDescription = viewModel.isFreemium();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bonusBalance
                        viewModelBonusBalance = viewModel.getBonusAmount();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getBodyText();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryItems
                        viewModelCategoryItems = viewModel.getByCategoryItems();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmount = viewModel.getTotalBonusAmount();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.membershipAlpha
                        viewModelMembershipAlpha = viewModel.getMembershipAlpha();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.overrideCTA
                        viewModelOverrideCTA = viewModel.getCtaText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // The field named list gets the month-row adapter and later the month items;
            // monthsList gets the category-row adapter and the category items, so adapter and
            // items stay paired by field.
            this.list.setAdapter(dk.meldenia.coopplus.bonus.overview.items.BonusByMonthItem.create());
            this.toolbar.setOnClose(this.closeClickListener);
            this.detailsLabel.setOnClickListener(this.detailsClickListener);
            this.filler.setOnAnimationFinished(this.finishedListener);
            this.button.setOnClickListener(this.buttonClickListener);
            this.icon.setOnClickListener(this.iconClickListener);
            this.monthsList.setAdapter(dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryItem.create());
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.list, viewModelMonthItems);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            this.filler.setBalance(viewModelBonusBalance);
        }
        // Cap and target amount share mask 0x801 and are written together, so the filler and the
        // progress bar get their maxima from the same view model.
        if ((dirtyFlags & 0x801L) != 0) {

            this.filler.setMaxValue(viewModelBonusCap);
            this.progressView.setMaxValue(viewModelProgressMaxValue);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.filler.setShowDescription(viewModelShowDescription);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.titleView, viewModelShowDescription);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.button, viewModelShowDescription);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // View.setAlpha exists from API level 11, so on older build targets the membership
            // alpha is not applied to the button.
            if(ViewDataBinding.getBuildSdkInt() >= 11){
                this.button.setAlpha(viewModelMembershipAlpha);
            }
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelOverrideCTA);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // The progress bar's current value is the view model's missing amount, while its
            // maximum comes from the target amount set above.
            this.progressView.setCurrentValue(viewModelProgressValue);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.monthsList, viewModelCategoryItems);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.amountView.setAmount(viewModelTotalAmount);
        }
        // Amount and symbol have separate bits, so a currency change alone re-sets only the symbol
        // and leaves the amount untouched.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.amountView.setSymbol(amountViewSymbol);
        }
    }
    // callback impls
    @Override
    public final void onIndexSelected(int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel = this.viewModel;



        // The view model is copied into a local before the null check, so a concurrent
        // setViewModel cannot swap it between check and call. The index argument is not consulted,
        // so this callback always triggers animateMembershipAlpha.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.animateMembershipAlpha();
        }
    }
    /**
     * Dispatches on the id each PositionClickListener was built with; ids with no case, such as 3,
     * do nothing. Each branch reads the field once into a local and does nothing when no view
     * model is set.
     */
    @Override
    public final void onItemClick(int id, android.view.View view) {
        switch(id) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 is the button, whose visibility and alpha are bound above.
                    viewModel.onConvertClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getCanConvert();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from the details label.
                    viewModel.openPrimaryScreen();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 5 comes from the icon.
                    viewModel.openSecondaryScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bonusBalance
        flag 2 (0x4L): viewModel.showDescription
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.membershipAlpha
        flag 5 (0x20L): viewModel.overrideCTA
        flag 6 (0x40L): viewModel.progressValue
        flag 7 (0x80L): viewModel.categoryItems
        flag 8 (0x100L): viewModel.totalAmount
        flag 9 (0x200L): viewModel.currencySymbol
        flag 10 (0x400L): viewModel.monthItems
        flag 11 (0x800L): null
    flag mapping end*/
}

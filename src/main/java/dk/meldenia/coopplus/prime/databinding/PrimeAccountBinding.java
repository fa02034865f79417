/*
 * Binds a PrimeAccountViewModel to the account overview layout using Android data binding.
 * setModel registers the model as observed field 0, so each property change reaches
 * onModelPropertyChanged, which only sets a bit in mDirtyFlags; executeBindings later takes and
 * clears those bits under a lock, reads just the model values whose bits are set, and pushes them
 * into text, visibility, amount and list views. Clicks and pull-to-refresh come back through
 * PositionClickListener and PositionRefreshListener with numeric source ids, which onPositionClick
 * and onPositionRefresh turn into view model calls.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitAdapter;
import dk.meldenia.coopplus.prime.overview.PrimeAccountViewModel;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;
import dk.meldenia.coopplus.prime.ui.listeners.PositionRefreshListener;

import java.util.List;

/**
 * One instance serves as the callback for all six click listeners and the refresh listener, which
 * are told apart by the source id each carries.
 */
public class PrimeAccountBinding extends PrimeAccountOverviewBinding implements PositionClickListener.PositionClickCallback, PositionRefreshListener.RefreshCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views that carry an id but no binding expression are given fixed slots 21 to 27, so the
     * constructor can pick them out; the 28 slots passed to mapBindings cover indices 0 to 27.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.scroll_container, 21);
        viewsWithIds.put(R.id.balance_title, 22);
        viewsWithIds.put(R.id.balance_currency, 23);
        viewsWithIds.put(R.id.benefits_title, 24);
        viewsWithIds.put(R.id.prime_intro_header, 25);
        viewsWithIds.put(R.id.prime_intro_body, 26);
        viewsWithIds.put(R.id.prime_intro_benefits, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Submit button from slot 19; its text follows primaryActionTitle and a click reaches
     * onAccountClick through source id 7.
     */
    @NonNull
    private final Button submitButton;
    /**
     * Loading indicator from slot 20; it is shown according to the model's updateLoadingState.
     */
    @NonNull
    private final BubbleLoadView loadingBubble;
    // listeners
    private final android.view.View.OnClickListener mClickListener4;
    /**
     * Each click listener is named after the source id it reports: 2 actions layout, 3 secondary
     * button, 4 primary button, 5 top-up button, 6 transfer button, 7 submit button.
     */
    private final android.view.View.OnClickListener mClickListener7;
    private final android.view.View.OnClickListener mClickListener3;
    private final android.view.View.OnClickListener mClickListener6;
    private final android.view.View.OnClickListener mClickListener2;
    private final android.view.View.OnClickListener mClickListener5;
    /**
     * Pull-to-refresh listener built with source id 1.
     */
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    // property dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a 28-slot array, one slot per bound or id-carrying view,
     * and hands it to the private constructor, which casts each slot.
     */
    public PrimeAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    /**
     * Turns a change notification from the observed model into a dirty bit; returning true tells
     * the base class a rebind is needed, false means the property is not bound here. Each bit
     * matches a mask in executeBindings: balanceText sets 0x20, which mask 0x20021 picks up to
     * refresh subtitleText.
     */
    private boolean onModelPropertyChanged(PrimeAccountViewModel model, int propertyId) {
        // _all means any property may have changed, so bit 0x1 is set; every mask in
        // executeBindings includes 0x1, so the whole screen is refreshed.
        if (propertyId == BindingVariables._all) {
            // Flags are only touched under the binding's lock, as in executeBindings, so a bit set
            // while a pass reads and clears them is not lost.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (propertyId == BindingVariables.refreshing) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.needsSignup) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.topUpIdle) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.topUpAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.balanceText) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.balanceActionLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.needsAttention) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.shouldShowSecondaryAction) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (propertyId == BindingVariables.errorState) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.primeActive) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.benefitsText) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.benefitItems) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.hasErrorState) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.loading) {
            // loading sets two bits, 0x4000 and 0x10000, so one change refreshes both the loading
            // container (mask 0x24001) and the loading bubble (mask 0x30001).
            synchronized(this) {
                mDirtyFlags |= 0x14000L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.primaryActionTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (propertyId == dk.meldenia.coopplus.prime.BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Any property not listed leaves the flags untouched.
        return false;
    }

    /**
     * Swaps the observed model. updateRegistration moves observation of local field 0 to the new
     * model, bit 0x1 then marks every model-driven view dirty, and requestRebind schedules
     * executeBindings.
     */
    @SuppressWarnings("ParameterNullable")
    public void setModel(@Nullable PrimeAccountViewModel model) {
        updateRegistration(0, model);
        mViewModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed.
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    /**
     * Runs on each rebind; reads only the values whose dirty bits are set, then writes only the
     * views tied to those bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step, so changes that arrive during this
        // pass mark the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single model; when it is null every value below keeps
        // its default of false or null.
        PrimeAccountViewModel model = mViewModel;
        String submitButtonText = null;
        boolean showTitle = false;
        boolean showActions = false;
        boolean showHeader = false;
        boolean showContent = false;
        CharSequence footer = null;
        boolean showLoadingContainer = false;
        String subtitle = null;
        boolean showBottom = false;
        boolean refreshing = false;
        List items = null;
        boolean showPrimaryButton = false;
        boolean showSecondaryButton = false;
        boolean showCard = false;
        Float balance = null;
        String buttonText = null;
        String emptyMessage = null;
        String topUpText = null;
        boolean showTopUp = false;
        String transferText = null;
        boolean showTransfer = false;
        String status = null;
        boolean showLoading = false;

        // 0x3ffff covers bits 0x1 through 0x20000, so value reading is skipped when no known bit
        // is set.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each test combines the property's own bit with 0x1 (model replaced or _all) and
            // 0x20000 (invalidateAll); for example a primaryActionTitle change sets 0x8000, which
            // matches 0x28001.
            if ((dirtyFlags & 0x28001L) != 0 && model != null) {
                submitButtonText = model.getPrimaryActionTitle();
            }
            // With a null model showTitle stays false, so showActions becomes true: the actions
            // layout shows and the title hides.
            if ((dirtyFlags & 0x20009L) != 0) {
                if (model != null) {
                    showTitle = model.isTopUpIdle();
                }
                // the actions are shown whenever the title is hidden
                showActions = !showTitle;
            }
            if ((dirtyFlags & 0x20005L) != 0 && model != null) {
                showHeader = model.getNeedsSignup();
            }
            if ((dirtyFlags & 0x20401L) != 0 && model != null) {
                showContent = model.isPrimeActive();
            }
            if ((dirtyFlags & 0x20801L) != 0 && model != null) {
                footer = model.getBenefitsText();
            }
            // Bit 0x4000 from a loading change drives the container; the same call feeds
            // loadingBubble again under 0x10000 further down.
            if ((dirtyFlags & 0x24001L) != 0 && model != null) {
                showLoadingContainer = model.updateLoadingState();
            }
            if ((dirtyFlags & 0x20021L) != 0 && model != null) {
                subtitle = model.getBalanceText();
            }
            if ((dirtyFlags & 0x20101L) != 0 && model != null) {
                showBottom = model.getShouldShowSecondaryAction();
            }
            if ((dirtyFlags & 0x20003L) != 0 && model != null) {
                refreshing = model.getRefreshing();
            }
            if ((dirtyFlags & 0x21001L) != 0 && model != null) {
                items = model.getBenefitItems();
            }
            // With a null model showPrimaryButton stays false, so only the secondary button is
            // made visible.
            if ((dirtyFlags & 0x20081L) != 0) {
                if (model != null) {
                    showPrimaryButton = model.getNeedsAttention();
                }
                // the secondary button replaces the primary one
                showSecondaryButton = !showPrimaryButton;
            }
            if ((dirtyFlags & 0x22001L) != 0 && model != null) {
                showCard = model.hasErrorState();
            }
            if ((dirtyFlags & 0x20011L) != 0 && model != null) {
                balance = model.getTopUpAmount();
            }
            if ((dirtyFlags & 0x20041L) != 0 && model != null) {
                buttonText = model.getBalanceActionLabel();
            }
            // All six error fields come from one object; when the model or its error state is
            // null, the texts become null and both action buttons are hidden.
            if ((dirtyFlags & 0x20201L) != 0) {
                PrimeAccountViewModel.ErrorState errorState = null;
                if (model != null) {
                    errorState = model.getErrorState();
                }
                if (errorState != null) {
                    showTransfer = errorState.getHasSecondaryAction();
                    transferText = errorState.getSecondaryAction();
                    showTopUp = errorState.getHasPrimaryAction();
                    topUpText = errorState.getPrimaryAction();
                    status = errorState.getTitle();
                    emptyMessage = errorState.getBody();
                }
            }
            if ((dirtyFlags & 0x30001L) != 0 && model != null) {
                showLoading = model.updateLoadingState();
            }
        }
        // Views are written only after every value is read, each under the same mask that computed
        // its value.
        if ((dirtyFlags & 0x24001L) != 0) {
            ViewUtils.setVisible(this.loadingContainer, showLoadingContainer);
        }
        // Bit 0x20000 is set only by invalidateAll, so listeners and the list adapter are attached
        // on the first pass after construction and after any later invalidateAll, not on ordinary
        // property changes.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.primaryButton.setOnClickListener(mClickListener4);
            this.secondaryButton.setOnClickListener(mClickListener3);
            this.actionsLayout.setOnClickListener(mClickListener2);

            // The adapter is set before setItems further down in the same pass, because 0x20000
            // also matches mask 0x21001.
            transactionList.setAdapter(BenefitAdapter.create());
            this.topUpButton.setOnClickListener(mClickListener5);
            this.transferButton.setOnClickListener(mClickListener6);
            this.submitButton.setOnClickListener(mClickListener7);

            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        // Both buttons share the balance action label; which of them is visible comes from
        // needsAttention just below.
        if ((dirtyFlags & 0x20041L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
            TextViewBindingAdapter.setText(this.secondaryButton, buttonText);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            ViewUtils.setVisible(this.primaryButton, showPrimaryButton);
            ViewUtils.setVisible(this.secondaryButton, showSecondaryButton);
        }
        // balance may be null when the model is null or returns null; it is passed to
        // setTargetAmount as is.
        if ((dirtyFlags & 0x20011L) != 0) {
            this.balanceText.setTargetAmount(balance);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            ViewUtils.setVisible(this.actionsLayout, showActions);
            ViewUtils.setVisible(this.titleText, showTitle);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            ViewUtils.setVisible(this.headerLayout, showHeader);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            ViewUtils.setVisible(this.contentLayout, showContent);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            RecyclerViewUtils.setItems(this.transactionList, items);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyMessage);
            TextViewBindingAdapter.setText(this.topUpButton, topUpText);
            ViewUtils.setVisible(this.topUpButton, showTopUp);
            TextViewBindingAdapter.setText(this.transferButton, transferText);
            ViewUtils.setVisible(this.transferButton, showTransfer);
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            ViewUtils.setVisible(this.bottomLayout, showBottom);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            ViewUtils.setVisible(this.cardLayout, showCard);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            ViewUtils.setVisible(this.loadingBubble, showLoading);
        }
        // Bit 0x2 comes from a refreshing change; this turns the swipe spinner on or off to match
        // the model.
        if ((dirtyFlags & 0x20003L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // sourceId is the id given to each PositionClickListener in the constructor; each case
        // re-reads mViewModel and does nothing when it is null, so clicks before setModel or after
        // setModel(null) are ignored.
        switch(sourceId) {
            case 2: {
                PrimeAccountViewModel model = mViewModel;
                if (model != null) {
                    model.openAccountSettings();
                }
                break;
            }
            // Ids 3 and 4 come from the secondary and primary buttons, and both call
            // onBalanceClick.
            case 3: {
                PrimeAccountViewModel model = mViewModel;
                if (model != null) {
                    model.onBalanceClick();
                }
                break;
            }
            case 4: {
                PrimeAccountViewModel model = mViewModel;
                if (model != null) {
                    model.onBalanceClick();
                }
                break;
            }
            // Ids 5 and 6 come from the top-up and transfer buttons and act on the current error
            // state; a null error state makes the click do nothing.
            case 5: {
                PrimeAccountViewModel model = mViewModel;
                if (model != null) {
                    PrimeAccountViewModel.ErrorState errorState = model.getErrorState();
                    if (errorState != null) {
                        errorState.onPrimaryClick();
                    }
                }
                break;
            }
            case 6: {
                PrimeAccountViewModel model = mViewModel;
                if (model != null) {
                    PrimeAccountViewModel.ErrorState errorState = model.getErrorState();
                    if (errorState != null) {
                        errorState.onSecondaryClick();
                    }
                }
                break;
            }
            // Id 7 is the submit button.
            case 7: {
                PrimeAccountViewModel model = mViewModel;
                if (model != null) {
                    model.onAccountClick();
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void onPositionRefresh(int sourceId) {
        // The only refresh listener is built with id 1, so sourceId is not checked.
        PrimeAccountViewModel model = mViewModel;
        if (model != null) {
            model.refresh();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, that is after a change and before executeBindings
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x20000 alone is enough, since every mask in
        // executeBindings includes it, so the next pass reads and writes everything and reattaches
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setModel; any other field id is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onModelPropertyChanged((PrimeAccountViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (dk.meldenia.coopplus.prime.BindingVariables.model == variableId) {
            setModel((PrimeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private PrimeAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts each slot of the mapped array to its view type in the superclass constructor's
        // argument order; slots 21 to 27 are the id-only views from viewsWithIds, and
        // localFieldCount 1 reserves the single observed field used by the model.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[18]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (MoneyTextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[24]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[9]
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (SwipeRefreshLayout) bindings[1]
            , (NestedScrollView) bindings[21]
            );
        // Bound views have their tags reset to null once mapping is done; setRootTag below then
        // tags the root with this binding.
        this.loadingContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.balanceText.setTag(null);
        this.actionsLayout.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        this.transactionList.setTag(null);
        this.emptyText.setTag(null);
        this.bottomLayout.setTag(null);
        this.topUpButton.setTag(null);
        this.transferButton.setTag(null);
        this.statusText.setTag(null);
        this.cardLayout.setTag(null);
        // The root layout and the two views kept only in this class come from slots 0, 19 and 20.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[19];
        this.submitButton.setTag(null);
        this.loadingBubble = (BubbleLoadView) bindings[20];
        this.loadingBubble.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener4 = new PositionClickListener(this, 4);
        // Listeners are created after the views and before invalidateAll, because the first pass
        // attaches them under bit 0x20000.
        mClickListener7 = new PositionClickListener(this, 7);
        mClickListener3 = new PositionClickListener(this, 3);
        mClickListener6 = new PositionClickListener(this, 6);
        mClickListener2 = new PositionClickListener(this, 2);
        mClickListener5 = new PositionClickListener(this, 5);
        mRefreshListener = new PositionRefreshListener(this, 1);
        // Schedules the first pass, which fills every view.
        invalidateAll();
    }
}

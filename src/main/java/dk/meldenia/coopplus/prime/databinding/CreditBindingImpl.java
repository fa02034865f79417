/*
 * Keeps the credit views in step with a CreditViewModel held in credit. The order is setViewModel,
 * which registers the model as observed field 0 and marks bit 0x1, then onFieldChange for each
 * later property notice, then executeBindings, which reads only the properties whose bits are set
 * and writes the matching views. Clicks on closeButton and the toolbar's back and close actions
 * hand control back to the model. mDirtyFlags is only read or written under synchronized(this),
 * and executeBindings takes and clears it in one step.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel;

/**
 * Binds a CreditViewModel, held in credit, to the credit screen and routes the close button click
 * back to it. Each observed property owns one bit of mDirtyFlags, as listed in the flag mapping at
 * the end. Bit 8 (0x100) marks a full rebind.
 */
public class CreditBindingImpl extends FoodAccountCreditBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    /**
     * mapBindings puts the views with these four ids at slots 12 to 15, after the tagged views at
     * 0 to 11; no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_info, 12);
        sViewsWithIds.put(R.id.not_allowed_icon, 13);
        sViewsWithIds.put(R.id.not_allowed_title, 14);
        sViewsWithIds.put(R.id.not_allowed_body, 15);
    }
    // views
    private final android.widget.ImageView iconView;
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;
    private final android.widget.TextView subtitleView;
    /**
     * Made with id 1 and set on closeButton during full rebinds; its clicks arrive in
     * onPositionClick.
     */
    private final android.view.View.OnClickListener clickListener;
    private final android.widget.TextView detailView;
    private final android.widget.TextView titleView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView actionView;
    // bit set of properties that still need to be bound
    private long mDirtyFlags = -1L;

    public CreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: tagged views 0 to 11 plus the four id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16
                , sIncludes, sViewsWithIds));
    }
    private CreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model; views the base class exposes are passed by slot, the
        // rest are kept in the private fields below.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.Button) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
                );
        // Each setTag(null) clears the tag mapBindings used to locate that view.
        this.closeButton.setTag(null);
        this.scrollView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[11];
        this.loadView.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[4];
        this.titleView2.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[7];
        this.detailView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[8];
        this.actionView.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        // Links this binding to root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        this.clickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // Replaces the all-ones start value with 0x100, so the first executeBindings runs every
        // block, including the listener one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is in every mask, so it covers any bits that were
                // pending.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the bits, and again after any setter or
            // notice.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout does not take it.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CreditViewModel ViewModel) {
        // Moves the property listener from the previous model to this one; later notices from it
        // arrive in onFieldChange as localFieldId 0. With null, executeBindings leaves every read
        // value at its default.
        updateRegistration(0, ViewModel);
        this.credit = ViewModel;
        synchronized(this) {
            // 0x1 is in every property mask but not in the 0x100-only listener block, so all model
            // values are re-read while the click listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration from setViewModel; returning true makes the library
        // schedule a rebind, false ignores the notice.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CreditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id ORs its own bit; an id not listed here returns false and nothing is
     * rebound.
     */
    private boolean onChangeViewModel(CreditViewModel ViewModel, int fieldId) {
        // An _all notice sets the same bit as a new model, so every model-derived view is
        // refreshed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.screenState) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.canRequestCredit) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.accountLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.repayDeadlineText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.notInDunning) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.disabled) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a notice during this pass sets
            // its bit again and is handled next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when credit or its screenState is null, so views then get null
        // text, false flags and icon 0.
        java.lang.String repayDeadlineText = null;
        java.lang.String screenTitle = null;
        java.lang.String creditInfoTitle = null;
        boolean inDunning = false;
        java.lang.String message = null;
        boolean canRequestCredit = false;
        int creditInfoIcon = 0;
        java.lang.String creditInfoMessage = null;
        java.lang.String accountLabel = null;
        boolean calculated = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> goBack = null;
        java.lang.String actionText = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> nav = null;
        boolean gone = false;
        // credit is read once so every block in this pass uses the same model.
        dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel viewModel = credit;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is 0x100, 0x1 and one property bit. Example: a notInDunning notice leaves
            // 0x20; 0x20 & 0x121 is non-zero so this block runs, while 0x141, 0x109, 0x105, 0x101,
            // 0x111, 0x103 and 0x181 all give zero, and only detailView's visibility is written
            // below.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notInDunning
                        inDunning = viewModel.isNotInDunning();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        gone = viewModel.isDisabled();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountLabel
                        accountLabel = viewModel.getAccountLabel();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRequestCredit
                        canRequestCredit = viewModel.canRequestCredit();
                    }
            }
            // navigateAction and backAction have no bit of their own, so they are re-read only on
            // a new model, an _all notice or a full rebind.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigateAction
                        nav = viewModel.getNavigateAction();
                        // read viewModel.backAction
                        goBack = viewModel.getBackAction();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repayDeadlineText
                        repayDeadlineText = viewModel.getRepayDeadlineText();
                    }
            }
            // All six screen texts and the icon come from one ScreenState; changes inside it are
            // not observed, only a new screenState notice or a new model.
            if ((dirtyFlags & 0x103L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.screenState
                        dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel.ScreenState viewModelScreenState = viewModel.getScreenState();


                        if (viewModelScreenState != null) {
                            // read viewModel.screenState.creditInfoIcon
                            creditInfoIcon = viewModelScreenState.getCreditInfoIcon();
                            // read viewModel.screenState.screenTitle
                            screenTitle = viewModelScreenState.getScreenTitle();
                            // read viewModel.screenState.message
                            message = viewModelScreenState.getMessage();
                            // read viewModel.screenState.actionText
                            actionText = viewModelScreenState.getActionText();
                            // read viewModel.screenState.creditInfoMessage
                            creditInfoMessage = viewModelScreenState.getCreditInfoMessage();
                            // read viewModel.screenState.creditInfoTitle
                            creditInfoTitle = viewModelScreenState.getCreditInfoTitle();
                        }
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        calculated = viewModel.isInProgress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Set only on a full rebind. The listener reads credit at click time, so swapping the
            // view model needs no rebinding here.
            this.closeButton.setOnClickListener(clickListener);
        }
        // Writes the ScreenState values: actionText to closeButton, creditInfoTitle to titleView2,
        // creditInfoMessage to actionView, message to titleView and screenTitle to the toolbar
        // title.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, actionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, creditInfoTitle);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.iconView, creditInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, creditInfoMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, message);
            this.toolbar.setToolbarTitle(screenTitle);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.scrollView, canRequestCredit);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.container, gone);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, calculated);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, accountLabel);
        }
        // detailView gets its text from repayDeadlineText and its visibility from notInDunning
        // under separate masks, so either can change without the other.
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, repayDeadlineText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.detailView, inDunning);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Toolbar back and close run the model's backAction and navigateAction; with no model
            // both are null.
            this.toolbar.setOnBackAction(goBack);
            this.toolbar.setOnCloseAction(nav);
        }
    }
    // callbacks
    @Override
    public final void onPositionClick(int position, android.view.View viewSource) {
    // localize variables for thread safety
        // viewModel
        dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel viewModel = credit;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // credit is read once so the null check and the call use the same reference. Position and
        // view are ignored because only id 1 exists. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCtaClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.screenState
        flag 2 (0x4L): viewModel.canRequestCredit
        flag 3 (0x8L): viewModel.accountLabel
        flag 4 (0x10L): viewModel.repayDeadlineText
        flag 5 (0x20L): viewModel.notInDunning
        flag 6 (0x40L): viewModel.disabled
        flag 7 (0x80L): viewModel.inProgress
        flag 8 (0x100L): null
     flag mapping end*/
}

/*
 * Keeps the top-up views and slider in step with a TopUpViewModel and sends user input back to it.
 * setViewModel registers the model as observed field 0; onFieldChange turns cardLabel,
 * hasCreditCard, creditState and inProgress notices into bits 0x2 to 0x10, and a new model or an
 * _all notice sets 0x1. executeBindings then reads only what the set bits cover, while the two
 * buttons and the slider talk back through onPositionClick and sliderListener, which read
 * mViewModel when they fire. Every access to mDirtyFlags happens under synchronized(this).
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;
import dk.meldenia.coopplus.prime.view.AmountSliderViewKt;
import dk.meldenia.coopplus.prime.view.TopUpSliderView;

public class TopUpBindingImpl extends TopUpBinding implements PositionClickListener.PositionClickCallback {

    /**
     * mapBindings puts the view with id manual_top_up_container at slot 11, after the tagged views
     * at 0 to 10; no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manual_top_up_container, 11);
    }
    // views
    private final BubbleLoadView loadView;
    private final Button actionButton;
    /**
     * Made with id 1 and set on confirmButton; case 1 of onPositionClick calls onTopUpClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * Made with id 2 and set on actionButton; case 2 of onPositionClick calls onRepayClick.
     */
    private final View.OnClickListener backListener;
    private final ConstraintLayout rootContainer;
    private final ImageView iconView;
    private final TextView subtitleView;
    private final TextView titleView3;
    // listeners
    private androidx.databinding.InverseBindingListener sliderListener = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the slider binding: registered through bindValueChange on each full
        // rebind, it copies the slider's current value into the model's selectedAmount. With no
        // model the value is dropped.
        @Override
        public void onChange() {
            // pushes the slider's value back into the view model
            int amountInt = AmountSliderViewKt.getSliderValue(slider);
            // localize variables for thread safety
            // viewModel
            TopUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local so the null check and the call use the same
            // reference even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSelectedAmount(amountInt);
            }
        }
    };
    // bit set of properties that still need to be bound
    private long mDirtyFlags = -1L;

    public TopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: tagged views 0 to 10 plus slot 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model; the base class gets title, manual container, slot 11,
        // slider, confirm button and toolbar by index.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (TopUpSliderView) bindings[2]
            , (Button) bindings[4]
            , (ToolbarView) bindings[1]
        );

        this.titleView.setTag(null);
        this.manualContainer.setTag(null);
        // Views not exposed by TopUpBinding are kept privately; each setTag(null) clears the tag
        // mapBindings used to find that view.
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.loadView = (BubbleLoadView) bindings[10];
        this.loadView.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.titleView3 = (TextView) bindings[7];
        this.titleView3.setTag(null);
        this.subtitleView = (TextView) bindings[8];
        this.subtitleView.setTag(null);
        this.actionButton = (Button) bindings[9];
        this.actionButton.setTag(null);
        this.slider.setTag(null);
        this.confirmButton.setTag(null);
        this.toolbar.setTag(null);
        // Links this binding to root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        this.backListener = new PositionClickListener(this, 2);
        // Starts with only 0x20, the full-rebind bit, which every mask in executeBindings
        // includes, so the first pass sets everything including the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending bits are covered because 0x20 is in every
                // mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from construction until a pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TopUpViewModel ViewModel) {
        // Moves the property listener to the new model; after that its notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask except the 0x20-only listener block, so all model values are
            // re-read but the listeners are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // 0 is the only local field, the registration from setViewModel; returning true makes
            // the library schedule a rebind.
            case 0 :
                return onChangeViewModel((TopUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property ORs its own bit; any other property id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModel(TopUpViewModel ViewModel, int fieldId) {
        // _all sets the same bit as a new model, so every model-derived view updates.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.cardLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.hasCreditCard) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.creditState) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits set while this pass runs survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place for a null model or null creditState, so views then get
        // null text, false flags and 0.
        dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel.CreditState viewModelCreditState = null;
        java.lang.String viewModelCardLabel = null;
        int viewModelMaxAmount = 0;
        java.lang.String viewModelCreditStateTitle = null;
        int viewModelSelectedAmount = 0;
        java.lang.String viewModelCreditStateMessage = null;
        int viewModelCreditStateIconResId = 0;
        int viewModelMinAmount = 0;
        boolean viewModelHasCreditCard = false;
        boolean calculated = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelAddCardAction = null;
        boolean viewModelCreditStateNotEmpty = false;
        java.lang.String viewModelCreditStateAction = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelPayAction = null;
        int viewModelCreditLimit = 0;
        dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel viewModel = mViewModel;

        // 0x3f is any of the six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the full-rebind bit 0x20, the model bit 0x1 and at most one property
            // bit. Example: a creditState notice leaves 0x8; 0x8 & 0x29 is non-zero so the
            // creditState block runs, while 0x25, 0x31, 0x23 and 0x21 all give zero and are
            // skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCreditCard
                        viewModelHasCreditCard = viewModel.getHasCreditCard();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditState
                        viewModelCreditState = viewModel.getCreditState();
                    }


                    // Checked outside the model check because viewModelCreditState stays null when
                    // there is no model.
                    if (viewModelCreditState != null) {
                        // read viewModel.creditState.action
                        viewModelCreditStateAction = viewModelCreditState.getAction();
                        // read viewModel.creditState.message
                        viewModelCreditStateMessage = viewModelCreditState.getMessage();
                        // read viewModel.creditState.title
                        viewModelCreditStateTitle = viewModelCreditState.getTitle();
                        // read viewModel.creditState.iconResId
                        viewModelCreditStateIconResId = viewModelCreditState.getIconResId();
                        // read viewModel.creditState.notEmpty
                        viewModelCreditStateNotEmpty = viewModelCreditState.isNotEmpty();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        calculated = viewModel.isInProgress();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardLabel
                        viewModelCardLabel = viewModel.getCardLabel();
                    }
            }
            // maxAmount, payAction, selectedAmount, minAmount, creditLimit and addCardAction have
            // no bit of their own, so they are re-read only on a new model, an _all notice or a
            // full rebind.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxAmount
                        viewModelMaxAmount = viewModel.getMaxAmount();
                        // read viewModel.payAction
                        viewModelPayAction = viewModel.getPayAction();
                        // read viewModel.selectedAmount
                        viewModelSelectedAmount = viewModel.getSelectedAmount();
                        // read viewModel.minAmount
                        viewModelMinAmount = viewModel.getMinAmount();
                        // read viewModel.creditLimit
                        viewModelCreditLimit = viewModel.getCreditLimit();
                        // read viewModel.addCardAction
                        viewModelAddCardAction = viewModel.getAddCardAction();
                    }
            }}
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // titleView takes its text from cardLabel and its visibility from hasCreditCard under
            // separate masks, so either can change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCardLabel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            ViewUtils.setVisible(this.titleView, viewModelHasCreditCard);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // All five creditState views update together because they come from one CreditState
            // object; the manual container gets notEmpty through ViewUtils.setInvisible.
            ViewUtils.setInvisible(this.manualContainer, viewModelCreditStateNotEmpty);
            ViewUtils.setImageResourceIfSet(this.iconView, viewModelCreditStateIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView3, viewModelCreditStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelCreditStateMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelCreditStateAction);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewUtils.setVisible(this.loadView, calculated);
        }
        // Runs only on a full rebind: the listeners and the slider's price color do not depend on
        // the model, and the listeners read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(backListener);
            // The color resource is looked up against the slider and wrapped in a ColorStateList.
            this.slider.setPriceColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.slider, R.color.coop_red)));
            AmountSliderViewKt.bindValueChange(this.slider, sliderListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The slider value is set from selectedAmount here, and sliderListener sends user
            // moves back, closing the two-way loop.
            this.slider.setInterval(viewModelMinAmount);
            this.slider.setMaximum(viewModelCreditLimit);
            this.slider.setMinimum(viewModelMaxAmount);
            this.slider.setValue(viewModelSelectedAmount);
            // Toolbar actions are Kotlin functions passed straight through; with no model both are
            // null.
            this.toolbar.setOnBackAction(viewModelAddCardAction);
            this.toolbar.setOnCloseAction(viewModelPayAction);
        }
    }
    // callbacks
    @Override
    public final void onPositionClick(int position, android.view.View viewSource) {
        // Positions other than 1 and 2 do nothing.
        switch(position) {
            case 1: {
            // localize variables for thread safety
                // viewModel
                dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTopUpClick();
                }
                break;
            }
            case 2: {
            // localize variables for thread safety
                // viewModel
                dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRepayClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.cardLabel
        flag 2 (0x4L): viewModel.hasCreditCard
        flag 3 (0x8L): viewModel.creditState
        flag 4 (0x10L): viewModel.inProgress
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds a PaymentSettingsViewModel into the payment overview screen, which embeds five included
 * cell layouts for adding a card, the credit card, MobilePay, PIN change and card blocking. The
 * view model and three of its section objects are observed as local fields 0 to 3, and each change
 * notification maps to one bit in mDirtyFlags. executeBindings re-reads only the getters whose
 * masks match, hands each section to its included binding through setItem, and then runs the
 * included bindings in the same pass. invalidateAll and hasPendingBindings also cascade to the
 * five included bindings. The toolbar close action routes through onItemClick to the view model's
 * goBack.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.BR;
import dk.meldenia.coopplus.paymentsettings.R;
import dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener;

public class PaymentOverviewBinding extends ToolbarLayoutBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the five included layouts sit inside the view at slot 2 and land in
        // slots 5 to 9, in the order of the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"payment_settings_cell_add_card", "payment_settings_cell_credit_card", "payment_settings_cell_mobilepay", "payment_settings_cell_change_pin", "payment_settings_cell_block_card"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.payment_settings_cell_add_card, R.layout.payment_settings_cell_credit_card, R.layout.payment_settings_cell_mobilepay, R.layout.payment_settings_cell_change_pin, R.layout.payment_settings_cell_block_card});
        // No views are looked up by id; every slot comes from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mCardSection;
    @NonNull
    private final android.widget.LinearLayout mPaymentSection;
    @NonNull
    private final dk.meldenia.coopplus.paymentsettings.databinding.OverviewButtonsBinding mCardAdd;
    @NonNull
    private final dk.meldenia.coopplus.paymentsettings.databinding.OverviewSummaryBinding mCreditCard;
    @NonNull
    private final dk.meldenia.coopplus.paymentsettings.databinding.BaseToggleCellBinding mMobilePay;
    @NonNull
    private final dk.meldenia.coopplus.paymentsettings.databinding.OverviewActionBinding mPinChange;
    @NonNull
    private final dk.meldenia.coopplus.paymentsettings.databinding.OverviewItemBinding mCardBlock;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mClickListener1;

    public PaymentOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views and included bindings are collected once into a ten-entry array, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 cardInfoSection, 1 mobilePay, 2 card, 3 the view model;
        // slot 3 is the title and slot 1 the toolbar, both held by ToolbarLayoutBinding.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.mCardSection = (android.widget.LinearLayout) bindings[0];
        this.mCardSection.setTag(null);
        this.mPaymentSection = (android.widget.LinearLayout) bindings[2];
        this.mPaymentSection.setTag(null);
        this.mCardAdd = (dk.meldenia.coopplus.paymentsettings.databinding.OverviewButtonsBinding) bindings[5];
        // setContainedBinding makes this binding the container of the included one, so rebind
        // requests from the cell go through this binding.
        setContainedBinding(this.mCardAdd);
        this.mCreditCard = (dk.meldenia.coopplus.paymentsettings.databinding.OverviewSummaryBinding) bindings[6];
        setContainedBinding(this.mCreditCard);
        this.mMobilePay = (dk.meldenia.coopplus.paymentsettings.databinding.BaseToggleCellBinding) bindings[7];
        setContainedBinding(this.mMobilePay);
        this.mPinChange = (dk.meldenia.coopplus.paymentsettings.databinding.OverviewActionBinding) bindings[8];
        setContainedBinding(this.mPinChange);
        this.mCardBlock = (dk.meldenia.coopplus.paymentsettings.databinding.OverviewItemBinding) bindings[9];
        setContainedBinding(this.mCardBlock);
        this.mboundView4 = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[4];
        this.mboundView4.setTag(null);
        this.mTitle.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x100 is needed because every mask in executeBindings
                // includes it; the included bindings hold their own flags, so each is invalidated
                // separately.
                mDirtyFlags = 0x100L;
        }
        mCardAdd.invalidateAll();
        mCreditCard.invalidateAll();
        mMobilePay.invalidateAll();
        mPinChange.invalidateAll();
        mCardBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, so a caller waiting for a settled screen
        // also waits for the cells.
        if (mCardAdd.hasPendingBindings()) {
            return true;
        }
        if (mCreditCard.hasPendingBindings()) {
            return true;
        }
        if (mMobilePay.hasPendingBindings()) {
            return true;
        }
        if (mPinChange.hasPendingBindings()) {
            return true;
        }
        if (mCardBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item variable id carries the whole PaymentSettingsViewModel; a value of another type
        // fails the cast, and other ids return false.
        if (BR.item == variableId) {
            setViewModel((dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel ViewModel) {
        // Local field 3 observes the view model itself, so its property notifications arrive in
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every data mask, so replacing the view model re-reads all seven
            // getters on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Field ids follow the registrations in executeBindings and setViewModel, 0 to 3; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((dk.meldenia.coopplus.paymentsettings.overview.card.CardOverviewViewModel) object, fieldId);
            case 1 :
                return onChangeSettings((dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel) object, fieldId);
            case 2 :
                return onChangeCard((dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change on the card info section sets the same bit 0x1 as a cardInfoSection
     * notification from the view model, so both paths refresh mCardAdd.
     */
    private boolean onChangeSummary(dk.meldenia.coopplus.paymentsettings.overview.card.CardOverviewViewModel Summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x4 with the view model's card notification, so either path refreshes
     * mCreditCard.
     */
    private boolean onChangeCard(dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel Card, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x2 with the view model's mobilePay notification, so either path refreshes
     * mMobilePay.
     */
    private boolean onChangeSettings(dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel Settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel ViewModel, int fieldId) {
        // Each observed view model property has its own bit, and BR._all sets 0x8, which every
        // data mask covers; ids not listed return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.noCards) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cardInfoSection) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.card) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mobilePay) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pinSection) {
            // pinSection and bindingSection are not registered as local fields, so only this
            // notification or a new view model refreshes them.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.bindingSection) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            // inProgress drives only the loading view's visibility.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets notifications that arrive during
            // the pass set bits for a later pass.
            mDirtyFlags = 0;
        }
        boolean itemNoCards = false;
        dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel viewModel = mViewModel;
        dk.meldenia.coopplus.paymentsettings.overview.card.CardOverviewViewModel viewModelCardInfoSection = null;
        boolean inProgress = false;
        dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel viewModelCard = null;
        dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel viewModelMobilePay = null;
        dk.meldenia.coopplus.paymentsettings.overview.card.CancelCommand viewModelPinSection = null;
        dk.meldenia.coopplus.paymentsettings.overview.card.ChangeCardCommand viewModelBindingSection = null;

        // 0x1ff is the union of all nine bits; each inner mask is one property's bit plus 0x8 for
        // a new view model and 0x100 for the initial pass, e.g. 0x109 = 0x100 | 0x8 | 0x1 for
        // cardInfoSection.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x118L) != 0) {
                    // A null view model leaves every value at its default, false flags and null
                    // sections, and these defaults are still passed on to the cells below.
                    if (viewModel != null) {
                        // read item.noCards
                        itemNoCards = viewModel.getNoCards();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read item.cardInfoSection
                        viewModelCardInfoSection = viewModel.getCardInfoSection();
                    }
                    // Re-registration moves the observation of field 0 to the section now returned
                    // and drops the previous object; with null it only drops.
                    updateRegistration(0, viewModelCardInfoSection);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                    if (viewModel != null) {
                        // read item.pinSection
                        viewModelPinSection = viewModel.getPinSection();
                    }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read item.mobilePay
                        viewModelMobilePay = viewModel.getMobilePay();
                    }
                    updateRegistration(1, viewModelMobilePay);
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (viewModel != null) {
                        // read item.card
                        viewModelCard = viewModel.getCard();
                    }
                    updateRegistration(2, viewModelCard);
            }
            // Example: a bindingSection notification gives dirtyFlags 0x40; 0x40 & 0x148 is
            // nonzero so bindingSection is read, while 0x40 & 0x109 is zero, so the card info
            // section keeps its registration.
            if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read item.bindingSection
                        viewModelBindingSection = viewModel.getBindingSection();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read item.inProgress
                        inProgress = viewModel.getInProgress();
                    }
            }
        }
        // Each section is handed to its cell only under the same mask that re-read it, so a cell's
        // setItem runs only when its value may have changed.
        if ((dirtyFlags & 0x109L) != 0) {

            this.mCardAdd.setItem(viewModelCardInfoSection);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            this.mCreditCard.setItem(viewModelCard);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.mMobilePay.setItem(viewModelMobilePay);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.mPinChange.setItem(viewModelPinSection);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.mCardBlock.setItem(viewModelBindingSection);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The loading view's visibility follows inProgress.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView4, inProgress);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // The title's visibility follows noCards.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mTitle, itemNoCards);
        }
        // The close listener is set only on the initial pass.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mToolbar.setOnClose(mClickListener1);
        }
        // The included bindings run after receiving their items, so new sections reach their views
        // within this same pass.
        executeBindingsOn(mCardAdd);
        executeBindingsOn(mCreditCard);
        executeBindingsOn(mMobilePay);
        executeBindingsOn(mPinChange);
        executeBindingsOn(mCardBlock);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel item = mViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // Without a bound view model the close click is ignored.
        if (itemJavaLangObjectNull) {




            item.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardInfoSection
        flag 1 (0x2L): viewModel.mobilePay
        flag 2 (0x4L): viewModel.card
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.noCards
        flag 5 (0x20L): viewModel.pinSection
        flag 6 (0x40L): viewModel.bindingSection
        flag 7 (0x80L): viewModel.inProgress
        flag 8 (0x100L): initial binding
    flag mapping end*/
}

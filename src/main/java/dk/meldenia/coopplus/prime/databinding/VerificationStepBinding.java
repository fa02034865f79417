/*
 * Binds the contact-details form to a ContactDetailsViewModel, which is observed as local field 0.
 * Changes the view model reports set bits in mDirtyFlags. executeBindings then reads only the
 * values whose bit masks are dirty and pushes each into its view. Two EditTexts write user edits
 * back through inverse listeners. Five PositionClickListeners send clicks, by source id, into
 * onPositionClick, which calls a view-model action. Every path checks for a null view model and
 * does nothing without one.
 */
package dk.meldenia.coopplus.prime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel;

/**
 * Binds the contact-details form (contact_details_screen) to a ContactDetailsViewModel. The view model is the only observed
 * field, at local id 0. Five click sources are routed by id to its actions.
 */
public class VerificationStepBinding extends VerificationFragmentBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    /**
     * Null because the layout includes no nested layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to binding slots 12 to 26. Slots 0 to
     * 11 are the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.subtitle, 13);
        sViewsWithIds.put(R.id.coop_bank_container, 14);
        sViewsWithIds.put(R.id.bank_terms_title, 15);
        sViewsWithIds.put(R.id.bank_terms_info, 16);
        sViewsWithIds.put(R.id.contact_info_container, 17);
        sViewsWithIds.put(R.id.contact_info_title, 18);
        sViewsWithIds.put(R.id.contact_info_description, 19);
        sViewsWithIds.put(R.id.phone_title, 20);
        sViewsWithIds.put(R.id.email_title, 21);
        sViewsWithIds.put(R.id.contact_info_terms_body, 22);
        sViewsWithIds.put(R.id.marketing_terms_container, 23);
        sViewsWithIds.put(R.id.marketing_terms_title, 24);
        sViewsWithIds.put(R.id.marketing_terms_body, 25);
        sViewsWithIds.put(R.id.label_required, 26);
    }
    // views
    @NonNull
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView mboundView11;
    // listeners
    private androidx.databinding.InverseBindingListener phoneInverseListener = new androidx.databinding.InverseBindingListener() {
        // Two-way path for emailEditText. Its text is stored as the view model's email
        // address, the same property bound into that field under mask 0x411. With no view model
        // set, the edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back into the view model
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactDetailsViewModel viewModel = VerificationStepBinding.this.viewModel;
            // Read from a local copy of the field, so a setViewModel call on another thread cannot
            // swap the model between the null check and the call.
            viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            if (viewModelJavaLangObjectNull) {
                // If the view model then reports EMAIL_ADDRESS, bit 0x10 rebinds emailEditText
                // with the text it already holds.
                viewModel.setEmailAddress(callbackArg_0);
            }
        }
    };
    /**
     * Reads phoneEditText and stores it as the mobile phone number, the property bound into that
     * field under mask 0x409. With no view model set, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener emailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the view model
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel viewModel = VerificationStepBinding.this.viewModel;
            // viewModel.setMobilePhoneNumber(callbackArg_0)
            viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            // If the view model then reports MOBILE_PHONE_NUMBER, bit 0x8 rebinds phoneEditText.
            if (viewModelJavaLangObjectNull) {
                viewModel.setMobilePhoneNumber(callbackArg_0);
            }
        }
    };
    // Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x400,
     * so the first bind still refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public VerificationStepBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 27 is the total slot count: 12 expression-bound views plus the 15 id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private VerificationStepBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observable local field, the view model at local id 0. The bindings
        // array is cast slot by slot into the parent class's view fields, so the slot order must
        // match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        this.continueButton.setTag(null);
        this.infoIconView.setTag(null);
        this.emailEditText.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.phoneLabelView.setTag(null);
        this.emailLabelView.setTag(null);
        // Slot 11, the load view, is held only here. Its visibility follows isLoading under mask
        // 0x601.
        this.mboundView11 = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[11];
        this.mboundView11.setTag(null);
        this.phoneEditText.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbarView.setTag(null);
        // Tags the root view so the binding can later be found from it.
        setRootTag(root);
        // listeners
        mCallback3 = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 3);
        mCallback4 = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 4);
        mCallback1 = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        mCallback5 = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 5);
        mCallback2 = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 2);
        // Schedules the first bind. All listener and click wiring happens under bit 0x400 in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because observer callbacks set flags while executeBindings reads and clears them.
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel ViewModel) {
        // Moves the observer in local slot 0 onto the new model, so its later change notices
        // arrive through onFieldChange case 0. Passing null just detaches it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every value mask, so a new model re-reads every view-model value
            // on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so notices from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel ViewModel, int fieldId) {
        // A whole-object notice (_all) is treated like a model swap and refreshes everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.BANK_TERMS_CONFIRMED) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.MOBILE_PHONE_NUMBER) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.EMAIL_ADDRESS) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.CONTACT_INFO_TERMS_CONFIRMED) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.MARKETING_TERMS_CONFIRMED) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.SHOW_MARKETING_ADDITIONAL_INFO) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.LOADING) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // A property id that matches none of these sets no bit, and returning false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. Changes that arrive during the bind
        // then mark the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactDetailsViewModel viewModel = VerificationStepBinding.this.viewModel;
        java.lang.String emailAddress;
        java.lang.String mobilePhoneNumber;
        boolean progress;
        boolean errorVisible;
        boolean bankTermsConditionsChecked;
        java.lang.CharSequence bankTermsInfo;
        boolean termsConfirmationChecked;
        boolean marketingConditionsChecked;
        java.lang.CharSequence marketingTermsInfo;

        // 0x7ff covers all eleven bits, 0x1 through 0x400. When none is set, the defaults in the
        // else branch are used.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each value combines its own bit with 0x1 (model replaced) and 0x400 (full
            // invalidate). For example, with dirtyFlags 0x10, only 0x411 matches here: the email
            // is read, and 0x601 is 0 so progress stays false. The matching block below is skipped
            // as well, so the load view keeps its current state.
            emailAddress = (dirtyFlags & 0x411L) != 0 && viewModel != null ? viewModel.getEmailAddress() : null;
            progress = (dirtyFlags & 0x601L) != 0 && viewModel != null ? viewModel.isLoading() : false;
            bankTermsConditionsChecked = (dirtyFlags & 0x403L) != 0 && viewModel != null ? viewModel.getBankTermsConfirmed() : false;
            // Bank terms text is re-read when bit 0x4 is set, the bit that onChangeViewModel sets
            // for BR.emailErrorMessage.
            bankTermsInfo = (dirtyFlags & 0x405L) != 0 && viewModel != null ? viewModel.getBankTermsText() : null;
            termsConfirmationChecked = (dirtyFlags & 0x421L) != 0 && viewModel != null ? viewModel.getContactInfoTermsConfirmed() : false;
            marketingConditionsChecked = (dirtyFlags & 0x441L) != 0 && viewModel != null ? viewModel.getMarketingTermsConfirmed() : false;
            // Marketing terms text is re-read when bit 0x80 is set, the bit set for BR.phone.
            marketingTermsInfo = (dirtyFlags & 0x481L) != 0 && viewModel != null ? viewModel.getMarketingTermsText() : null;
            // Bit 0x100 comes from SHOW_MARKETING_ADDITIONAL_INFO and drives the visibility of
            // emailLabelView.
            errorVisible = (dirtyFlags & 0x501L) != 0 && viewModel != null ? viewModel.getShowMarketingAdditionalInfo() : false;
            mobilePhoneNumber = (dirtyFlags & 0x409L) != 0 && viewModel != null ? viewModel.getMobilePhoneNumber() : null;
        }
        else {
            mobilePhoneNumber = null;
            emailAddress = null;
            bankTermsInfo = null;
            marketingTermsInfo = null;
            bankTermsConditionsChecked = false;
            termsConfirmationChecked = false;
            marketingConditionsChecked = false;
            errorVisible = false;
            progress = false;
        }
        // Each apply block below tests the same mask that was used to read its value, so a view is
        // touched only when its value was actually read.
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bankTermsInfo);
        }
        // One-time wiring that runs only on the first bind or after invalidateAll, never on
        // ordinary property changes.
        if ((dirtyFlags & 0x400L) != 0) {
            // LinkMovementMethod lets links inside the bank terms text receive taps.
            this.titleView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            // The click ids in the listeners fix the routing in onPositionClick: 2 bank terms
            // toggle, 5 submit, 3 contact terms toggle, 4 marketing toggle, 1 toolbar close.
            this.logoView.setOnClickListener(mCallback2);
            this.continueButton.setOnClickListener(mCallback5);
            this.infoIconView.setOnClickListener(mCallback3);
            // emailEditText reports its after-change events to phoneInverseListener, which stores
            // the text as the email address.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
            this.clearPhoneButton.setOnClickListener(mCallback4);
            this.phoneLabelView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            // phoneEditText reports its edits to emailInverseListener, which stores the text as
            // the mobile phone number.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            this.toolbarView.setOnClose(mCallback1);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // The selected state shows the checkbox-like state of the bank terms confirmation.
            this.logoView.setSelected(bankTermsConditionsChecked);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.infoIconView.setSelected(termsConfirmationChecked);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // Writes the email only under mask 0x411. Together with the inverse listener this
            // forms the two-way binding for the email field.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextIfChanged(this.emailEditText, emailAddress);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.clearPhoneButton.setSelected(marketingConditionsChecked);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabelView, marketingTermsInfo);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.emailLabelView, errorVisible);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Shows the load view while isLoading is true, re-checked under bit 0x200 or a full
            // refresh.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView11, progress);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // Bit 0x8 comes from MOBILE_PHONE_NUMBER notices.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextIfChanged(this.phoneEditText, mobilePhoneNumber);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel viewModel = VerificationStepBinding.this.viewModel;



        // sourceId is the number given to each PositionClickListener in the constructor. An id
        // outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
                // viewModel.verifyContactDetails()
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the toolbar close action.
                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
                // viewModel.openSvarService()
                if (viewModelJavaLangObjectNull) {
                    // Source 2 is logoView. This toggle also refreshes logoView's selected state
                    // through bit 0x2 if the view model reports BANK_TERMS_CONFIRMED.
                    viewModel.toggleBankTermsConfirmed();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
                // viewModel.openBankTermsConfirmation()
                if (viewModelJavaLangObjectNull) {
                    // Source 3 is infoIconView, whose selected state follows
                    // CONTACT_INFO_TERMS_CONFIRMED through bit 0x20.
                    viewModel.toggleContactInfoTermsConfirmed();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
                // viewModel.toggleMarketingCondition()
                if (viewModelJavaLangObjectNull) {
                    // Source 4 is clearPhoneButton, whose selected state follows
                    // MARKETING_TERMS_CONFIRMED through bit 0x40.
                    viewModel.toggleMarketingTermsConfirmed();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
                // viewModel.toggleTermsConfirmation()
                if (viewModelJavaLangObjectNull) {
                    // Source 5 is continueButton.
                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }
}

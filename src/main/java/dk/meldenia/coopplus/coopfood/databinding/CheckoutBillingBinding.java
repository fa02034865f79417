/*
 * Binds a billing form screen to a BillingInfoViewModel kept in mCheckout. Seven included
 * input-field bindings show and edit name and address values, an included checkbox section shows
 * two consent flags, and three click listeners forward taps to the view model. setCheckout and
 * view-model property notifications arrive through onFieldChange, which sets bits in dirtyFlags;
 * the scheduled executeBindings then snapshots and clears those bits and updates only the views
 * whose bits are set. User edits travel back through the PropertyChangedInverseListener fields,
 * each of which reads one child value and calls the matching view-model setter. A full rebind,
 * started by invalidateAll, also installs those listeners, the static texts and the click
 * handlers.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;

/**
 * The base class fields (bubbleView, titleText, iconImage, subtitleText and the seven include
 * bindings) are filled by the private constructor below. Implementing ItemClickHandler lets the
 * ClickListener objects built in the constructor call back into onItemClick.
 */
public class CheckoutBillingBinding extends CheckoutBaseBinding implements ClickListener.ItemClickHandler{

    /**
     * Describes which child layouts sit inside which container slots; mapBindings reads it once
     * per inflation to create the included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Twenty binding slots, indexes 0 to 19, matching the count passed to mapBindings. Each
        // setIncludes call gives a parent slot, the include tags inside it, the slots their
        // bindings occupy and their layouts. For example, parent slot 3 holds three user-info
        // inputs stored in slots 10, 11 and 12.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(
            2
            , new String[] {"cf_checkout_checkbox_section"}
            , new int[] {17}
            , new int[] {R.layout.cf_checkout_checkbox_section});
        INCLUDES.setIncludes(
            3
            , new String[] {"cf_user_info_input_view", "cf_user_info_input_view", "cf_user_info_input_view"}
            , new int[] {10, 11, 12}
            , new int[] {R.layout.cf_user_info_input_view, R.layout.cf_user_info_input_view, R.layout.cf_user_info_input_view});
        INCLUDES.setIncludes(
            6
            , new String[] {"cf_user_info_input_view", "cf_user_info_input_view"}
            , new int[] {13, 14}
            , new int[] {R.layout.cf_user_info_input_view, R.layout.cf_user_info_input_view});
        INCLUDES.setIncludes(
            7
            , new String[] {"cf_user_info_input_view", "cf_user_info_input_view"}
            , new int[] {15, 16}
            , new int[] {R.layout.cf_user_info_input_view, R.layout.cf_user_info_input_view});
    // These views are found by resource id rather than by binding tag: the toolbar goes to slot 18
    // and textView9 to slot 19, and both are handed to the base constructor.
    VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 18);
        VIEW_ID_MAP.put(R.id.textView9, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * topContainer is slot 2, the parent that hosts the checkbox section from slot 17.
     */
    @NonNull
    private final android.widget.LinearLayout topContainer;
    /**
     * The checkbox section binding from slot 17. Both consent inverse listeners, the two checkbox
     * texts and the new-customer visibility toggle all act on it.
     */
    @Nullable
    private final dk.meldenia.coopplus.coopfood.databinding.ChoiceBindingBase checkboxSection;
    @NonNull
    private final android.widget.LinearLayout nameRow;
    @NonNull
    private final android.widget.LinearLayout streetRow;
    @NonNull
    private final android.widget.LinearLayout termsRow;
    @NonNull
    private final android.widget.Button submitButton;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    // previously bound inverse listeners, replaced on a full rebind
    private androidx.databinding.InverseBindingListener oldCityListener;
    private androidx.databinding.InverseBindingListener oldNameListener;
    private androidx.databinding.InverseBindingListener oldFloorListener;
    private androidx.databinding.InverseBindingListener oldNewsletterListener;
    private androidx.databinding.InverseBindingListener oldTermsListener;
    private androidx.databinding.InverseBindingListener oldNumberListener;
    private androidx.databinding.InverseBindingListener oldStreetListener;
    private androidx.databinding.InverseBindingListener oldSurnameListener;
    private androidx.databinding.InverseBindingListener oldZipListener;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener cityListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.city
            //         is checkout.setCity((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = firstInclude.getText();
            // localize variables for thread safety
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setCity(callbackArg_1);
            }
        }
    };
    /**
     * Tied to secondInclude; the text goes to setFirstName.
     */
    private ViewDataBinding.PropertyChangedInverseListener nameListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.firstName
            //         is checkout.setFirstName((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = secondInclude.getText();
            // localize variables for thread safety
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setFirstName(callbackArg_1);
            }
        }
    };
    /**
     * Tied to thirdInclude; the text goes to setFloor. The full rebind limits this include to 10
     * characters.
     */
    private ViewDataBinding.PropertyChangedInverseListener floorListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.floor
            //         is checkout.setFloor((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = thirdInclude.getText();
            // localize variables for thread safety
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setFloor(callbackArg_1);
            }
        }
    };
    /**
     * Watches firstChecked on the checkbox section. The Boolean from getFirstChecked is passed on as is,
     * so a null value reaches setConsentGiven unchanged.
     */
    private ViewDataBinding.PropertyChangedInverseListener newsletterListener = new ViewDataBinding.PropertyChangedInverseListener(BR.firstChecked) {
        @Override
        public void onChange() {
            // Inverse of checkout.consentGiven
            //         is checkout.setConsentGiven((java.lang.Boolean) callbackArg_1)
            java.lang.Boolean callbackArg_1 = checkboxSection.getFirstChecked();
            // localize variables for thread safety
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setConsentGiven(callbackArg_1);
            }
        }
    };
    /**
     * Watches secondChecked on the same checkbox section and feeds setCustomerHasProfile.
     */
    private ViewDataBinding.PropertyChangedInverseListener termsListener = new ViewDataBinding.PropertyChangedInverseListener(BR.secondChecked) {
        @Override
        public void onChange() {
            // Inverse of checkout.customerHasProfile
            //         is checkout.setCustomerHasProfile((java.lang.Boolean) callbackArg_1)
            java.lang.Boolean callbackArg_1 = checkboxSection.getSecondChecked();
            // localize variables for thread safety
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setCustomerHasProfile(callbackArg_1);
            }
        }
    };
    /**
     * Tied to fourthInclude; the text goes to setHouseNumber.
     */
    private ViewDataBinding.PropertyChangedInverseListener numberListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.houseNumber
            //         is checkout.setHouseNumber((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = fourthInclude.getText();
            // localize variables for thread safety
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setHouseNumber(callbackArg_1);
            }
        }
    };
    /**
     * Tied to fifthInclude; the text goes to setStreet.
     */
    private ViewDataBinding.PropertyChangedInverseListener streetListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.street
            //         is checkout.setStreet((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = fifthInclude.getText();
            // localize variables for thread safety
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setStreet(callbackArg_1);
            }
        }
    };
    /**
     * Tied to sixthInclude; the text goes to setLastName.
     */
    private ViewDataBinding.PropertyChangedInverseListener surnameListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.lastName
            //         is checkout.setLastName((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = sixthInclude.getText();
            // localize variables for thread safety
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setLastName(callbackArg_1);
            }
        }
    };
    /**
     * Tied to seventhInclude; the text goes to setZipCode. The full rebind limits this include to
     * 4 characters.
     */
    private ViewDataBinding.PropertyChangedInverseListener zipListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of checkout.zipCode
            //         is checkout.setZipCode((java.lang.String) callbackArg_1)
            java.lang.String callbackArg_1 = seventhInclude.getText();
            // localize variables for thread safety
            // checkout != null
            boolean checkoutJavaLangObjectNull = false;
            // checkout
            dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
            // checkout != null
            checkoutJavaLangObjectNull = (checkout) != (null);
            if (checkoutJavaLangObjectNull) {
                checkout.setZipCode(callbackArg_1);
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root using INCLUDES and VIEW_ID_MAP and returns the 20-slot
     * array that the private constructor unpacks by index.
     */
    public CheckoutBillingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_MAP));
    }
    private CheckoutBillingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, ids 0 to 7, that onFieldChange switches
        // on. The remaining arguments hand slots to the base class fields in the base
        // constructor's order.
        super(bindingComponent, root, 8
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[9]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[16]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[10]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[13]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[12]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) bindings[15]
            );
        // Clears the binding tags set at inflation on the views this class updates directly, once
        // each view is stored in its field.
        this.bubbleView.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topContainer = (android.widget.LinearLayout) bindings[2];
        this.topContainer.setTag(null);
        this.checkboxSection = (dk.meldenia.coopplus.coopfood.databinding.ChoiceBindingBase) bindings[17];
        // Registers the checkbox section as a child of this binding. Unlike the seven inputs, it
        // is stored in a field of this class rather than passed to the base constructor.
        setContainedBinding(this.checkboxSection);
        this.nameRow = (android.widget.LinearLayout) bindings[3];
        this.nameRow.setTag(null);
        this.streetRow = (android.widget.LinearLayout) bindings[6];
        this.streetRow.setTag(null);
        this.termsRow = (android.widget.LinearLayout) bindings[7];
        this.termsRow.setTag(null);
        this.submitButton = (android.widget.Button) bindings[8];
        this.submitButton.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 1);
        // Schedules the first full bind. Without this call, no text, listener, title or click
        // handler would be set until some checkout property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout of dirtyFlags: 0x1 to 0x40 mark local fields 0 to 6, 0x80 marks the
            // checkout variable, 0x100 to 0x100000 mark single checkout properties, and 0x200000
            // marks a full rebind. The field starts at -1L, but the constructor's call here
            // narrows it to 0x200000 before any bind runs.
            dirtyFlags = 0x200000L;
        }
        // Each child is invalidated as well, so its own executeBindings, run at the end of ours,
        // reapplies everything.
        secondInclude.invalidateAll();
        sixthInclude.invalidateAll();
        fifthInclude.invalidateAll();
        fourthInclude.invalidateAll();
        thirdInclude.invalidateAll();
        seventhInclude.invalidateAll();
        firstInclude.invalidateAll();
        checkboxSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock that writers use. Then each child is
        // asked in turn, and the first one with pending work ends the search.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (sixthInclude.hasPendingBindings()) {
            return true;
        }
        if (fifthInclude.hasPendingBindings()) {
            return true;
        }
        if (fourthInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        if (seventhInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (checkboxSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.checkout is accepted; any other id returns false and changes nothing. A value
        // that is not a BillingInfoViewModel fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (dk.meldenia.coopplus.coopfood.BR.checkout == variableId) {
            setCheckout((dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCheckout(@Nullable dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel Checkout) {
        // Observes the new view model as local field 7 in place of the previous one, so its
        // property changes reach onFieldChange case 7. Setting 0x80 makes every checkout value
        // reload, because every property mask in executeBindings includes that bit. A null view
        // model clears the observation, and the next bind falls back to the defaults.
        updateRegistration(7, Checkout);
        this.mCheckout = Checkout;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that the checkout variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.BR.checkout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given when the object was registered, 0 to 7. Returning true asks
        // the framework for a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCityInput((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 1 :
                return onChangeNameInput((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 2 :
                return onChangeNewsletterInput((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 3 :
                return onChangeFloorInput((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 4 :
                return onChangeStreetInput((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 5 :
                return onChangeSectionInput((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 6 :
                return onChangeTermsCheckbox((dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding) object, fieldId);
            case 7 :
                return onChangeCheckout((dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCityInput(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding CityInput, int fieldId) {
        // Only the all-properties notification marks local field 0 dirty; any single-property
        // change on it returns false. The handlers for fields 1 to 6 work the same way with bits
        // 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameInput(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding NameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewsletterInput(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding NewsletterInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloorInput(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding FloorInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreetInput(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding StreetInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionInput(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding SectionInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsCheckbox(dk.meldenia.coopplus.coopfood.databinding.InputFieldBinding TermsCheckbox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckout(dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel Checkout, int fieldId) {
        // Each checkout property has its own bit. For example, a zipCode change sets 0x4000, and
        // in the next executeBindings only the blocks whose masks contain 0x4000 run: the
        // getZipCode read and seventhInclude.setText. An unrecognized property id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.sourceOfDataText) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.street) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.houseNumber) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.floor) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.zipCode) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.city) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.newCustomer) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.consentGiven) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.customerHasProfile) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.formValid) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // updated then set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when a value is not reloaded or checkout is null: null strings, false
        // flags and a zero resource id.
        boolean checkoutConsentGiven = false;
        int termsLink = 0;
        java.lang.String checkoutZipCode = null;
        java.lang.String checkoutLastName = null;
        java.lang.String checkoutCity = null;
        int checkoutSourceOfDataText = 0;
        java.lang.String checkoutHouseNumber = null;
        int newsletterText = 0;
        java.lang.String checkoutFloor = null;
        boolean checkoutIsNewCustomer = false;
        boolean checkoutIsFormValid = false;
        dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
        boolean checkoutIsLoading = false;
        boolean checkoutCustomerHasProfile = false;
        java.lang.String checkoutStreet = null;
        java.lang.String checkoutFirstName = null;

        // The nested test repeats the outer one. Together they select the two checkbox text
        // resource ids only on a full rebind, the only pass that applies them.
        if ((dirtyFlags & 0x200000L) != 0) {
                if ((dirtyFlags & 0x200000L) != 0) {
                    newsletterText = R.string.cf_billing_newsletter_text;
                    termsLink = R.string.cf_billing_terms_link;
                }
        }
        // 0x3fff80 is the union of the checkout bit, every property bit and the full-rebind bit,
        // so the whole block of reads is skipped when none of these is set.
        if ((dirtyFlags & 0x3fff80L) != 0) {

                // Each mask is one property bit plus 0x80 and 0x200000. Here 0x4000 | 0x80 |
                // 0x200000 = 0x204080, so zipCode is reloaded on a zip notification, a new
                // checkout or a full rebind.
                if ((dirtyFlags & 0x204080L) != 0) {

                        // read checkout.zipCode
                        if (checkout != null) {
                    checkoutZipCode = checkout.getZipCode();
                        }
                }
                // sourceOfDataText is read as an int and later passed to subtitleText.setText,
                // which treats it as a string resource id.
                if ((dirtyFlags & 0x200180L) != 0) {

                        // read checkout.sourceOfDataText
                        if (checkout != null) {
                    checkoutSourceOfDataText = checkout.getSourceOfDataText();
                        }
                }
                if ((dirtyFlags & 0x201080L) != 0) {

                        // read checkout.houseNumber
                        if (checkout != null) {
                    checkoutHouseNumber = checkout.getHouseNumber();
                        }
                }
                // isNewCustomer controls whether the checkbox section is shown; its mask is
                // 0x10000 | 0x80 | 0x200000.
                if ((dirtyFlags & 0x210080L) != 0) {

                        // read checkout.isNewCustomer()
                        if (checkout != null) {
                    checkoutIsNewCustomer = checkout.isNewCustomer();
                        }
                }
                if ((dirtyFlags & 0x202080L) != 0) {

                        // read checkout.floor
                        if (checkout != null) {
                    checkoutFloor = checkout.getFloor();
                        }
                }
                // formValid uses 0x80000 | 0x80 | 0x200000 = 0x280080, and the same mask later
                // gates the submit button's enabled state.
                if ((dirtyFlags & 0x280080L) != 0) {

                        // read checkout.formValid
                        if (checkout != null) {
                    checkoutIsFormValid = checkout.isFormValid();
                        }
                }
                // loading uses 0x100000 | 0x80 | 0x200000 = 0x300080, and the same mask later
                // gates the bubbleView visibility call.
                if ((dirtyFlags & 0x300080L) != 0) {

                        // read checkout.loading
                        if (checkout != null) {
                    checkoutIsLoading = checkout.isLoading();
                        }
                }
                if ((dirtyFlags & 0x200480L) != 0) {

                        // read checkout.lastName
                        if (checkout != null) {
                    checkoutLastName = checkout.getLastName();
                        }
                }
                if ((dirtyFlags & 0x200280L) != 0) {

                        // read checkout.firstName
                        if (checkout != null) {
                    checkoutFirstName = checkout.getFirstName();
                        }
                }
                if ((dirtyFlags & 0x200880L) != 0) {

                        // read checkout.street
                        if (checkout != null) {
                    checkoutStreet = checkout.getStreet();
                        }
                }
                // customerHasProfile and consentGiven, read below, feed the second and first
                // checkbox, which their inverse listeners write back.
                if ((dirtyFlags & 0x240080L) != 0) {

                        // read checkout.customerHasProfile
                        if (checkout != null) {
                    checkoutCustomerHasProfile = checkout.isCustomerHasProfile();
                        }
                }
                if ((dirtyFlags & 0x220080L) != 0) {

                        // read checkout.consentGiven
                        if (checkout != null) {
                    checkoutConsentGiven = checkout.isConsentGiven();
                        }
                }
                if ((dirtyFlags & 0x208080L) != 0) {

                        // read checkout.city
                        if (checkout != null) {
                    checkoutCity = checkout.getCity();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x300080L) != 0) {
            // Passes the loading flag to ViewUtils.setVisible for the bubble view; with no
            // checkout the flag is false.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubbleView, checkoutIsLoading);
        }
        if ((dirtyFlags & 0x208080L) != 0) {
            this.firstInclude.setText(checkoutCity);
        }
        // One-time setup on a full rebind: inverse listeners, input types, length limits, titles,
        // hints, click handlers and checkbox texts. None of it depends on checkout values, so
        // passes that change only properties skip it.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Replaces the previously attached listener with the new one on the child; the stored
            // old* fields make repeated full rebinds swap rather than stack listeners.
            ViewDataBinding.setBindingInverseListener(this.firstInclude, oldCityListener, cityListener);
            this.firstInclude.setInputType(96);
            this.firstInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_city));
            this.secondInclude.setHint(getRoot().getResources().getString(R.string.cf_billing_input_hint_name));
            ViewDataBinding.setBindingInverseListener(this.secondInclude, oldNameListener, nameListener);
            this.secondInclude.setInputType(96);
            this.secondInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_name));
            ViewDataBinding.setBindingInverseListener(this.thirdInclude, oldFloorListener, floorListener);
            this.thirdInclude.setInputType(96);
            this.thirdInclude.setMaxLength(10);
            this.thirdInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_floor));
            // Listener ids match the onItemClick cases: titleText gets id 2, iconImage gets id 1,
            // and submitButton gets id 3 below.
            this.titleText.setOnClickListener(mCallback5);
            this.iconImage.setOnClickListener(mCallback4);
            // Both inverse listeners attach to the same checkboxSection; one watches firstChecked and
            // the other secondChecked.
            ViewDataBinding.setBindingInverseListener(this.checkboxSection, oldNewsletterListener, newsletterListener);
            // newsletterText and termsLink hold resource ids set only on this pass. Outside a full
            // rebind they stay 0 and are never applied.
            this.checkboxSection.setFirstTextRes(newsletterText);
            ViewDataBinding.setBindingInverseListener(this.checkboxSection, oldTermsListener, termsListener);
            this.checkboxSection.setSecondTextRes(termsLink);
            this.checkboxSection.setLabel(getRoot().getResources().getString(R.string.cf_billing_terms));
            this.submitButton.setOnClickListener(mCallback6);
            ViewDataBinding.setBindingInverseListener(this.fourthInclude, oldNumberListener, numberListener);
            this.fourthInclude.setInputType(2);
            this.fourthInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_number));
            this.fifthInclude.setHint(getRoot().getResources().getString(R.string.cf_billing_input_hint_street));
            ViewDataBinding.setBindingInverseListener(this.fifthInclude, oldStreetListener, streetListener);
            this.fifthInclude.setInputType(96);
            this.fifthInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_street));
            this.sixthInclude.setHint(getRoot().getResources().getString(R.string.cf_billing_input_hint_surname));
            ViewDataBinding.setBindingInverseListener(this.sixthInclude, oldSurnameListener, surnameListener);
            this.sixthInclude.setInputType(96);
            this.sixthInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_surname));
            ViewDataBinding.setBindingInverseListener(this.seventhInclude, oldZipListener, zipListener);
            this.seventhInclude.setInputType(2);
            this.seventhInclude.setMaxLength(4);
            this.seventhInclude.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_zip));
        }
        // Each include is updated only when its own mask matched, so a single-property change
        // leaves the other fields' text as it is.
        if ((dirtyFlags & 0x200280L) != 0) {
            this.secondInclude.setText(checkoutFirstName);
        }
        if ((dirtyFlags & 0x202080L) != 0) {
            this.thirdInclude.setText(checkoutFloor);
        }
        if ((dirtyFlags & 0x210080L) != 0) {
            // The checkbox section's root visibility follows isNewCustomer; with no checkout the
            // flag is false.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.checkboxSection.getRoot(), checkoutIsNewCustomer);
        }
        if ((dirtyFlags & 0x220080L) != 0) {
            // The checkbox setters get primitive values from this pass, false when no checkout is
            // set.
            this.checkboxSection.setFirstChecked(checkoutConsentGiven);
        }
        if ((dirtyFlags & 0x240080L) != 0) {
            this.checkboxSection.setSecondChecked(checkoutCustomerHasProfile);
        }
        if ((dirtyFlags & 0x280080L) != 0) {
            // The submit button is enabled only while checkout reports a valid form; with no
            // checkout it stays disabled.
            this.submitButton.setEnabled(checkoutIsFormValid);
        }
        if ((dirtyFlags & 0x201080L) != 0) {
            this.fourthInclude.setText(checkoutHouseNumber);
        }
        if ((dirtyFlags & 0x200880L) != 0) {
            this.fifthInclude.setText(checkoutStreet);
        }
        if ((dirtyFlags & 0x200480L) != 0) {
            this.sixthInclude.setText(checkoutLastName);
        }
        if ((dirtyFlags & 0x200180L) != 0) {
            this.subtitleText.setText(checkoutSourceOfDataText);
        }
        if ((dirtyFlags & 0x204080L) != 0) {
            this.seventhInclude.setText(checkoutZipCode);
        }
        // Recorded after the swaps above, so the next full rebind passes these as the listeners to
        // replace.
        if ((dirtyFlags & 0x200000L) != 0) {
            oldCityListener = cityListener;
            oldNameListener = nameListener;
            oldFloorListener = floorListener;
            oldNewsletterListener = newsletterListener;
            oldTermsListener = termsListener;
            oldNumberListener = numberListener;
            oldStreetListener = streetListener;
            oldSurnameListener = surnameListener;
            oldZipListener = zipListener;
        }
        // Children are bound after this binding has pushed text, titles and listeners into them,
        // so each child applies this pass's values in the same frame.
        executeBindingsOn(secondInclude);
        executeBindingsOn(sixthInclude);
        executeBindingsOn(fifthInclude);
        executeBindingsOn(fourthInclude);
        executeBindingsOn(thirdInclude);
        executeBindingsOn(seventhInclude);
        executeBindingsOn(firstInclude);
        executeBindingsOn(checkboxSection);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        // checkout
        dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel checkout = mCheckout;
        // checkout != null
        boolean checkoutJavaLangObjectNull = false;


        // Ids 2 and 3 both call onSubmit, and id 1 calls onEditAddress. Any other id, or a null
        // checkout, does nothing.
        switch(sourceId) {
            case 2: {
                // checkout != null
                checkoutJavaLangObjectNull = (checkout) != (null);
                if (checkoutJavaLangObjectNull) {
                    checkout.onSubmit();
                }
                break;
            }
            case 3: {
                // checkout != null
                checkoutJavaLangObjectNull = (checkout) != (null);
                if (checkoutJavaLangObjectNull) {
                    checkout.onSubmit();
                }
                break;
            }
            case 1: {
                // checkout != null
                checkoutJavaLangObjectNull = (checkout) != (null);
                if (checkoutJavaLangObjectNull) {
                    checkout.onEditAddress();
                }
                break;
            }
        }
    }
}

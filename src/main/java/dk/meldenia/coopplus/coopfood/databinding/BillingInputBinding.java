/*
 * Binds a billing-address form of seven included input rows to a HomeDeliveryInfoStep. It pushes
 * the step's first name, last name, street, number, floor, zip text and city into the rows, and
 * five of the rows write edits back through inverse listeners. Changes arrive through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings then takes and clears those bits
 * under the lock, updates only the rows whose bits are set, and finally runs each row's own
 * pending bindings. The first pass after invalidateAll, marked by bit 0x8000, also applies the
 * fixed titles, hints, input types, length limits and disabled state.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryInfoStep;

public class BillingInputBinding extends DeliveryInfoRowsBinding  {

    /**
     * Built in the static block: the root and the two inner LinearLayouts each host included
     * cf_user_info_input_view rows, which mapBindings places in binding slots 3 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone; every slot comes from the three layouts or from
     * the includes.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These are the root and the two nested LinearLayouts from slots 0, 1 and 2. They take no
     * bound values, and the constructor clears their tags.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    // inverse listeners registered during the previous initial bind
    private InverseBindingListener mOldNameInputText;
    private InverseBindingListener mOldFloorInputText;
    private InverseBindingListener mOldNumberInputText;
    private InverseBindingListener mOldStreetInputText;
    private InverseBindingListener mOldSurnameInputText;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener nameInputTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            String callbackArg_0 = nameInput.getText();
            HomeDeliveryInfoStep deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * The floor, number, street and surname listeners follow the same pattern, each copying its
     * row's text into the matching setter. Zip and city get no such listener and are disabled at
     * the initial bind.
     */
    private ViewDataBinding.PropertyChangedInverseListener floorInputTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            String callbackArg_0 = floorInput.getText();
            HomeDeliveryInfoStep deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setFloor(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener numberInputTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            String callbackArg_0 = numberInput.getText();
            HomeDeliveryInfoStep deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setNumber(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener streetInputTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            String callbackArg_0 = streetInput.getText();
            HomeDeliveryInfoStep deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setStreet(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener surnameInputTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            String callbackArg_0 = surnameInput.getText();
            HomeDeliveryInfoStep deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setLastName(callbackArg_0);
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 mark the seven rows (name 0x1, surname 0x2, street 0x4, number 0x8, floor
     * 0x10, city 0x20, zip 0x40). 0x80 marks the step object itself, and 0x100 to 0x4000 mark its
     * firstName, lastName, street, number, floor, zipCode and city properties. 0x8000 marks the
     * initial bind. The value starts as all ones until invalidateAll replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten binding slots: 0 to 2 hold the layouts and 3 to 9 hold the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        final String[] includeLayoutNames0 = {"cf_user_info_input_view", "cf_user_info_input_view", "cf_user_info_input_view"};
        final int[] includeLayoutIds0 = {3, 4, 5};
        final int[] includeLayouts0 = new int[3];
        includeLayouts0[0] = R.layout.cf_user_info_input_view;
        includeLayouts0[1] = R.layout.cf_user_info_input_view;
        includeLayouts0[2] = R.layout.cf_user_info_input_view;
        // Index 0 is the root layout, which hosts the rows in slots 3, 4 and 5; indexes 1 and 2
        // below host slots 6-7 and 8-9.
        sIncludes.setIncludes(0, includeLayoutNames0, includeLayoutIds0, includeLayouts0);
        final String[] includeLayoutNames1 = {"cf_user_info_input_view", "cf_user_info_input_view"};
        final int[] includeLayoutIds1 = {6, 7};
        final int[] includeLayouts1 = new int[2];
        includeLayouts1[0] = R.layout.cf_user_info_input_view;
        includeLayouts1[1] = R.layout.cf_user_info_input_view;
        sIncludes.setIncludes(1, includeLayoutNames1, includeLayoutIds1, includeLayouts1);
        final String[] includeLayoutNames2 = {"cf_user_info_input_view", "cf_user_info_input_view"};
        final int[] includeLayoutIds2 = {8, 9};
        final int[] includeLayouts2 = new int[2];
        includeLayouts2[0] = R.layout.cf_user_info_input_view;
        includeLayouts2[1] = R.layout.cf_user_info_input_view;
        sIncludes.setIncludes(2, includeLayoutNames2, includeLayoutIds2, includeLayouts2);
        sViewsWithIds = null;
    }

    public BillingInputBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks the root views once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private BillingInputBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 8 is the number of local field ids this binding tracks, matching ids 0 to 7 handled
        // in onFieldChange.
        super(bindingComponent, roots[0], 8
                , (InputFieldBinding) bindings[9]
                , (InputFieldBinding) bindings[3]
                , (InputFieldBinding) bindings[7]
                , (InputFieldBinding) bindings[6]
                , (InputFieldBinding) bindings[5]
                , (InputFieldBinding) bindings[4]
                , (InputFieldBinding) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(roots);
        // Schedules the first bind with only the initial-bind bit set, so titles, hints and
        // listeners are applied even before a step is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags, leaving only 0x8000. Every mask in
            // executeBindings includes that bit, so the next pass re-reads each step property and
            // reapplies all static settings.
            mDirtyFlags = 0x8000L;
        }
        // Each included row is invalidated as well, so it rebinds fully when executeBindingsOn
        // runs it at the end of the pass.
        nameInput.invalidateAll();
        surnameInput.invalidateAll();
        streetInput.invalidateAll();
        numberInput.invalidateAll();
        floorInput.invalidateAll();
        zipInput.invalidateAll();
        cityInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flags are checked first under the same lock the writers use; after that, pending
        // work in any row also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameInput.hasPendingBindings()) {
            return true;
        }
        if (surnameInput.hasPendingBindings()) {
            return true;
        }
        if (streetInput.hasPendingBindings()) {
            return true;
        }
        if (numberInput.hasPendingBindings()) {
            return true;
        }
        if (floorInput.hasPendingBindings()) {
            return true;
        }
        if (zipInput.hasPendingBindings()) {
            return true;
        }
        if (cityInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the deliveryInfo variable is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.deliveryInfo == variableId) {
            setDeliveryInfo((HomeDeliveryInfoStep) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeliveryInfo(HomeDeliveryInfoStep DeliveryInfo) {
        // Registers this binding as an observer of the new step under local id 7, so the step's
        // property notifications route to onChangeDeliveryInfo. Passing null drops the old
        // registration.
        updateRegistration(7, DeliveryInfo);
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            // 0x80 is part of every value mask in executeBindings, so swapping the step makes all
            // seven rows re-read their text.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.deliveryInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 to 6 are the included rows and 7 is the step.
        // An unknown id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameInput((InputFieldBinding) object, fieldId);
            case 1 :
                return onChangeSurnameInput((InputFieldBinding) object, fieldId);
            case 2 :
                return onChangeStreetInput((InputFieldBinding) object, fieldId);
            case 3 :
                return onChangeNumberInput((InputFieldBinding) object, fieldId);
            case 4 :
                return onChangeFloorInput((InputFieldBinding) object, fieldId);
            case 5 :
                return onChangeZipInput((InputFieldBinding) object, fieldId);
            case 6 :
                return onChangeCityInput((InputFieldBinding) object, fieldId);
            case 7 :
                return onChangeDeliveryInfo((HomeDeliveryInfoStep) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameInput(InputFieldBinding input, int fieldId) {
        // A row is marked dirty only by a whole-binding change (BR._all). A single-property change
        // of the row returns false and schedules nothing here, and the other row handlers follow
        // the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCityInput(InputFieldBinding input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurnameInput(InputFieldBinding input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZipInput(InputFieldBinding input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberInput(InputFieldBinding input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloorInput(InputFieldBinding input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each step property has its own bit. For example, a lastName notification sets 0x200, so the
     * next pass calls only getLastName and updates only the surname row, while BR._all sets 0x80
     * and refreshes all seven rows.
     */
    private boolean onChangeDeliveryInfo(HomeDeliveryInfoStep DeliveryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.street) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.floor) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.zipCode) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.city) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreetInput(InputFieldBinding input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so bits set by changes arriving during
        // this pass are kept for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When no step is bound, every value below stays null and the rows affected in this pass
        // are given null text.
        HomeDeliveryInfoStep deliveryInfo = mDeliveryInfo;
        String deliveryInfoCity = null;
        String deliveryInfoFirstName = null;
        String deliveryInfoZipCodeText = null;
        String deliveryInfoNumber = null;
        String deliveryInfoLastName = null;
        String deliveryInfoFloor = null;
        String deliveryInfoStreet = null;

        // 0xff80 covers the step bits and the initial bind. Row-only bits 0x1 to 0x40 skip all
        // getters and reach the rows only through executeBindingsOn at the end.
        if ((dirtyFlags & 0xff80L) != 0) {
            // Each mask combines the initial bind, the step object and one property. For example,
            // 0xa080 = 0x8000 | 0x2000 | 0x80 selects zipCode, which is read through
            // getZipCodeText.
            if ((dirtyFlags & 0xa080L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoZipCodeText = deliveryInfo.getZipCodeText();
                }
            }
            if ((dirtyFlags & 0x8280L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoLastName = deliveryInfo.getLastName();
                }
            }
            if ((dirtyFlags & 0x8180L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoFirstName = deliveryInfo.getFirstName();
                }
            }
            if ((dirtyFlags & 0x8480L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoStreet = deliveryInfo.getStreet();
                }
            }
            if ((dirtyFlags & 0x8880L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoNumber = deliveryInfo.getNumber();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoCity = deliveryInfo.getCity();
                }
            }
            if ((dirtyFlags & 0x9080L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoFloor = deliveryInfo.getFloor();
                }
            }
        }
        // flag 0x8000 marks the initial bind
        long initialBind = dirtyFlags & 0x8000L;
        // Static settings and listener registration happen only on the initial bind, and resource
        // strings are resolved from the root view's resources.
        if (initialBind != 0) {
            this.cityInput.setDisabled(Boolean.TRUE);
            this.cityInput.setInputType(96);
            this.cityInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_city));
            this.nameInput.setHint(getRoot().getResources().getString(R.string.cf_billing_input_hint_name));
            // setBindingInverseListener detaches the listener stored at the last initial bind and
            // attaches the current one, so a repeated invalidateAll does not stack duplicate
            // callbacks on the row.
            setBindingInverseListener(this.nameInput, mOldNameInputText, nameInputTextAttrChanged);
            this.nameInput.setInputType(96);
            this.nameInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_name));
            setBindingInverseListener(this.floorInput, mOldFloorInputText, floorInputTextAttrChanged);
            this.floorInput.setInputType(96);
            this.floorInput.setMaxLength(10);
            this.floorInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_floor));
            setBindingInverseListener(this.numberInput, mOldNumberInputText, numberInputTextAttrChanged);
            this.numberInput.setInputType(2);
            this.numberInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_number));
            this.streetInput.setHint(getRoot().getResources().getString(R.string.cf_billing_input_hint_street));
            setBindingInverseListener(this.streetInput, mOldStreetInputText, streetInputTextAttrChanged);
            this.streetInput.setInputType(96);
            this.streetInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_street));
            this.surnameInput.setHint(getRoot().getResources().getString(R.string.cf_billing_input_hint_surname));
            setBindingInverseListener(this.surnameInput, mOldSurnameInputText, surnameInputTextAttrChanged);
            this.surnameInput.setInputType(96);
            this.surnameInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_surname));
            // Zip and city are disabled and have no inverse listener, so they only display the
            // step's values.
            this.zipInput.setDisabled(Boolean.TRUE);
            this.zipInput.setInputType(2);
            this.zipInput.setMaxLength(4);
            this.zipInput.setTitle(getRoot().getResources().getString(R.string.cf_billing_input_title_zip));
        }
        // Text is pushed after the static settings, using the same masks that guarded the reads,
        // so a row is set only when its value was fetched in this pass.
        if ((dirtyFlags & 0xc080L) != 0) {
            this.cityInput.setText(deliveryInfoCity);
        }
        if ((dirtyFlags & 0x8180L) != 0) {
            this.nameInput.setText(deliveryInfoFirstName);
        }
        if ((dirtyFlags & 0x9080L) != 0) {
            this.floorInput.setText(deliveryInfoFloor);
        }
        if ((dirtyFlags & 0x8880L) != 0) {
            this.numberInput.setText(deliveryInfoNumber);
        }
        if ((dirtyFlags & 0x8480L) != 0) {
            this.streetInput.setText(deliveryInfoStreet);
        }
        if ((dirtyFlags & 0x8280L) != 0) {
            this.surnameInput.setText(deliveryInfoLastName);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            this.zipInput.setText(deliveryInfoZipCodeText);
        }
        // These are remembered only after the listeners are attached, so the next initial bind can
        // detach exactly these.
        if (initialBind != 0) {
            mOldNameInputText = nameInputTextAttrChanged;
            mOldFloorInputText = floorInputTextAttrChanged;
            mOldNumberInputText = numberInputTextAttrChanged;
            mOldStreetInputText = streetInputTextAttrChanged;
            mOldSurnameInputText = surnameInputTextAttrChanged;
        }
        // Runs each row's own pending bindings after this pass has set its title, hint and text.
        executeBindingsOn(nameInput);
        executeBindingsOn(surnameInput);
        executeBindingsOn(streetInput);
        executeBindingsOn(numberInput);
        executeBindingsOn(floorInput);
        executeBindingsOn(zipInput);
        executeBindingsOn(cityInput);
    }
}

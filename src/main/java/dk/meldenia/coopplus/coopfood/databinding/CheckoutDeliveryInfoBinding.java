/*
 * Binds the checkout delivery-info screen to one HomeDeliveryInfoStep. setDeliveryInfo stores the
 * step, observes it and marks it dirty, and executeBindings later copies its values into the back
 * image, the loading view, the submit button and six included section bindings. Property changes
 * reported by the step arrive through onFieldChange, which sets one dirty bit per property, so a
 * pass rereads and rewrites only the views tied to the bits that are set. Checkbox toggles travel
 * the other way, through four inverse listeners that write back into the step. The two click
 * callbacks route to onItemClick.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryInfoStep;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

/**
 * Implements ItemClickHandler so that the two ClickListener instances made in the constructor can
 * report clicks back here, with ids 1 and 2.
 */
public class CheckoutDeliveryInfoBinding extends DeliveryInfoBinding5 implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots. The container in slot 2 hosts six included layouts, which land
        // in slots 5 through 10. The checkbox-section layout is included twice, so slots 8 and 10
        // hold two separate bindings of the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"cf_delivery_info_header_section", "cf_name_and_address_input_layout", "cf_message_to_drive_input_view", "cf_checkout_checkbox_section", "cf_age_validation_section", "cf_checkout_checkbox_section"},
                new int[]{5, 6, 7, 8, 9, 10},
                new int[]{R.layout.cf_delivery_info_header_section, R.layout.cf_name_and_address_input_layout, R.layout.cf_message_to_drive_input_view, R.layout.cf_checkout_checkbox_section, R.layout.cf_age_validation_section, R.layout.cf_checkout_checkbox_section});
        // The toolbar and textView9 have ids but no expressions. They fill slots 11 and 12 and are
        // only handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textView9, 12);
    }
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mContainer;
    private final DeliveryInfoBinding4 mHeaderSection;
    private final DeliveryInfoRowsBinding mNameAddressSection;
    private final DeliveryAddressBindingBase mMessageToDriveSection;
    private final ChoiceBindingBase mCheckboxSection;
    private final DeliveryInfoBinding mAgeValidationSection;
    private final ChoiceBindingBase mCheckboxSectionTerms;
    private final Button mSubmitButton;
    /**
     * Back-image callback (id 1) and submit callback (id 2). Each is created once and attached
     * only on the full-rebind pass.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Inverse listeners last registered on the checkbox sections
    private androidx.databinding.InverseBindingListener mCheckbox1Binding;
    private androidx.databinding.InverseBindingListener mCheckbox2Binding;
    private androidx.databinding.InverseBindingListener mCheckbox3Binding;
    private androidx.databinding.InverseBindingListener mCheckbox4Binding;
    /**
     * All bits are set until the constructor's invalidateAll call narrows this to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns the 13-slot array laid out in the static
     * block. The private constructor then casts each slot to its view or its included binding.
     */
    public CheckoutDeliveryInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CheckoutDeliveryInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the step, which setDeliveryInfo
        // registers under local id 0.
        super(bindingComponent, root, 1
                , (BubbleLoadView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[12]
                , (FrameLayout) bindings[11]
        );
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.loadView.setTag(null);
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainer = (LinearLayout) bindings[2];
        this.mContainer.setTag(null);
        this.mHeaderSection = (DeliveryInfoBinding4) bindings[5];
        // setContainedBinding makes this binding the container of the included one, so rebind
        // requests from the included binding go through this binding.
        setContainedBinding(this.mHeaderSection);
        this.mNameAddressSection = (DeliveryInfoRowsBinding) bindings[6];
        setContainedBinding(this.mNameAddressSection);
        this.mMessageToDriveSection = (DeliveryAddressBindingBase) bindings[7];
        setContainedBinding(this.mMessageToDriveSection);
        this.mCheckboxSection = (ChoiceBindingBase) bindings[8];
        setContainedBinding(this.mCheckboxSection);
        this.mAgeValidationSection = (DeliveryInfoBinding) bindings[9];
        setContainedBinding(this.mAgeValidationSection);
        this.mCheckboxSectionTerms = (ChoiceBindingBase) bindings[10];
        setContainedBinding(this.mCheckboxSectionTerms);
        this.mSubmitButton = (Button) bindings[3];
        this.mSubmitButton.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Runs last because invalidateAll dereferences every included section, and all of them
        // must already be assigned by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit, which installs the listeners and fixed texts in
            // executeBindings.
            this.mDirtyFlags = 256;
        }
        // Every included section is reset too, so one invalidateAll call refreshes the whole screen.
        this.mHeaderSection.invalidateAll();
        this.mNameAddressSection.invalidateAll();
        this.mMessageToDriveSection.invalidateAll();
        this.mCheckboxSection.invalidateAll();
        this.mAgeValidationSection.invalidateAll();
        this.mCheckboxSectionTerms.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any included section has
        // pending bindings. The first hit returns without checking the sections after it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderSection.hasPendingBindings()) {
            return true;
        }
        if (mNameAddressSection.hasPendingBindings()) {
            return true;
        }
        if (mMessageToDriveSection.hasPendingBindings()) {
            return true;
        }
        if (mCheckboxSection.hasPendingBindings()) {
            return true;
        }
        if (mAgeValidationSection.hasPendingBindings()) {
            return true;
        }
        if (mCheckboxSectionTerms.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only FoodCodes.viewModel is accepted. Any other id leaves the binding unchanged and
        // returns false, telling the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (FoodCodes.viewModel == variableId) {
            setDeliveryInfo((HomeDeliveryInfoStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeliveryInfo(HomeDeliveryInfoStep DeliveryInfo) {
        // Moves observation to the new step under local field id 0, so that its property callbacks
        // reach onFieldChange with that id.
        updateRegistration(0, DeliveryInfo);
        this.deliveryInfo = DeliveryInfo;
        synchronized(this) {
            // Bit 0x1 is included in every property mask in executeBindings, so a new step
            // refreshes every bound value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls can fold into one pass.
        super.requestRebind();
    }


    /**
     * Maps each observed property to its own dirty bit. FoodCodes.all marks 0x1, which every mask
     * in executeBindings includes. Unknown ids mark nothing and return false.
     */
    private boolean onChangeDeliveryInfo(HomeDeliveryInfoStep DeliveryInfo, int fieldId) {
        if (fieldId == FoodCodes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.substituteAllowed) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.orderTextAllowed) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.consentChecked) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.consentTextRes) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.termsAccepted) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.BR.canProceed) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the step, is observed. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryInfo((HomeDeliveryInfoStep) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults remain whenever the step is null: checkboxes get false, setVisible
        // receives false for the loading view, the button is disabled and the text resource ids
        // are 0.
        long dirtyFlags = 0;
        int deliveryAllowSubstituteOfGoodsRes = 0;
        int deliveryTermsLinkRes = 0;
        boolean deliveryIsComplete = false;
        int loadingVisible = 0;
        boolean termsAccepted = false;
        boolean consentChecked = false;
        int consentTextRes = 0;
        int deliveryAllowOrderTextMessagesRes = 0;
        boolean substituteAllow = false;
        boolean orderTextAllow = false;

        synchronized(this) {
            // Copy flags, as binding processing may alter them
            dirtyFlags = mDirtyFlags;
            // Nullify on complete cycle
            mDirtyFlags = 0;
        }
        HomeDeliveryInfoStep deliveryInfo = this.deliveryInfo;
        // The string resource ids never change, so they are resolved only on the full-rebind pass.
        // The setters that use them sit under the same 0x100 bit, so the zeros left on other
        // passes are never applied.
        if ((dirtyFlags & 0x100L) != 0) {
            deliveryAllowSubstituteOfGoodsRes = R.string.cf_delivery_allow_substitute_of_goods;
            deliveryTermsLinkRes = R.string.cf_delivery_terms_link;
            deliveryAllowOrderTextMessagesRes = R.string.cf_delivery_allow_order_text_messages;
        }
        // Each inner mask is one property bit plus 0x1 (new step) and 0x100 (full rebind). For
        // example, 0x141 rereads getCanProceed when canProceed changes, when the step is replaced,
        // or when everything is invalidated.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                if (deliveryInfo != null) {
                    deliveryIsComplete = deliveryInfo.getCanProceed();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (deliveryInfo != null) {
                    // Stored as 1 or 0 here and turned back into a boolean for setVisible below.
                    loadingVisible = deliveryInfo.isLoading() ? 0x1 : 0;
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (deliveryInfo != null) {
                    // Under the orderTextAllowed bit the value comes from getSlotSelected. That is
                    // the same property mOrderTextListener writes, so the second substitute
                    // checkbox round-trips through it.
                    orderTextAllow = deliveryInfo.getSlotSelected();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (deliveryInfo != null) {
                    termsAccepted = deliveryInfo.isTermsAccepted();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (deliveryInfo != null) {
                    // getValid is read here, and setValid is what mSubstituteListener writes.
                    substituteAllow = deliveryInfo.getValid();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (deliveryInfo != null) {
                    // Both this branch (bit 0x8) and the 0x20 branch read isTermsAccepted, so the
                    // two checkboxes of the terms section are fed the same value.
                    consentChecked = deliveryInfo.isTermsAccepted();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (deliveryInfo != null) {
                    consentTextRes = deliveryInfo.getDeliveryTermsResId();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewUtils.setVisible(this.loadView, loadingVisible != 0);
        }
        // Full rebind only: attaches both click callbacks, swaps in the four inverse listeners and
        // sets the fixed labels. setBindingInverseListener removes the recorded old listener,
        // which is null on the first pass, and adds the new one. On later full rebinds the
        // recorded and new listeners are the same object, so nothing is added twice.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            setBindingInverseListener(this.mCheckboxSection, mCheckbox1Binding, this.mSubstituteListener);
            this.mCheckboxSection.setFirstTextRes(deliveryAllowSubstituteOfGoodsRes);
            setBindingInverseListener(this.mCheckboxSection, mCheckbox2Binding, this.mOrderTextListener);
            this.mCheckboxSection.setSecondTextRes(deliveryAllowOrderTextMessagesRes);
            // The labels are resolved to Strings through the root view's resources, while the
            // checkbox texts are passed as resource ids.
            this.mCheckboxSection.setLabel(getRoot().getResources().getString(R.string.cf_delivery_sold_out_header));
            setBindingInverseListener(this.mCheckboxSectionTerms, mCheckbox3Binding, this.mTermsAcceptListener);
            setBindingInverseListener(this.mCheckboxSectionTerms, mCheckbox4Binding, this.mTermsLinkListener);
            this.mCheckboxSectionTerms.setSecondTextRes(deliveryTermsLinkRes);
            this.mCheckboxSectionTerms.setLabel(getRoot().getResources().getString(R.string.cf_delivery_terms));
            this.mSubmitButton.setOnClickListener(mCallback2);
        }
        // Sections that take the whole step receive it only when the step is replaced or on a full
        // rebind. A change to a single property does not pass the step to them again.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mHeaderSection.setDeliveryInfo(deliveryInfo);
            this.mNameAddressSection.setDeliveryInfo(deliveryInfo);
            this.mMessageToDriveSection.setDeliveryAddress(deliveryInfo);
            this.mAgeValidationSection.setDeliveryInfo(deliveryInfo);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.mCheckboxSection.setFirstChecked(substituteAllow);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.mCheckboxSection.setSecondChecked(orderTextAllow);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.mCheckboxSectionTerms.setFirstChecked(consentChecked);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.mCheckboxSectionTerms.setFirstTextRes(consentTextRes);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.mCheckboxSectionTerms.setSecondChecked(termsAccepted);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.mSubmitButton.setEnabled(deliveryIsComplete);
        }

        // Recorded after the setBindingInverseListener calls above, so those calls still saw the earlier listener.
        if ((dirtyFlags & 0x100L) != 0) {
            mCheckbox1Binding = mSubstituteListener;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            mCheckbox2Binding = mOrderTextListener;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            mCheckbox3Binding = mTermsAcceptListener;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            mCheckbox4Binding = mTermsLinkListener;
        }
        // The included bindings run after this pass has set their inputs, so they render the new
        // values within the same pass.
        ViewDataBinding.executeBindingsOn(this.mHeaderSection);
        ViewDataBinding.executeBindingsOn(this.mNameAddressSection);
        ViewDataBinding.executeBindingsOn(this.mMessageToDriveSection);
        ViewDataBinding.executeBindingsOn(this.mCheckboxSection);
        ViewDataBinding.executeBindingsOn(this.mAgeValidationSection);
        ViewDataBinding.executeBindingsOn(this.mCheckboxSectionTerms);
    }

    /**
     * Writes the first checkbox of the substitute section back as valid (the substitute flag). If no step is
     * bound, the toggle is dropped.
     */
    private ViewDataBinding.PropertyChangedInverseListener mSubstituteListener = new ViewDataBinding.PropertyChangedInverseListener(FoodCodes.firstChecked) {
        @Override
        public void onChange() {
            Boolean mCheckboxSectionFirstChecked = mCheckboxSection.getFirstChecked();
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo
            DeliveryInfoViewModel deliveryInfo = CheckoutDeliveryInfoBinding.this.deliveryInfo;

            // The field is read once into a local, so the null check and the write act on the same
            // step.
            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {
                deliveryInfo.setValid(mCheckboxSectionFirstChecked);
            }
        }
    };
    /**
     * Writes the substitute section's second checkbox back through setSlotSelected, the property
     * executeBindings reads for that box. The toggle is dropped when no step is bound.
     */
    private ViewDataBinding.PropertyChangedInverseListener mOrderTextListener = new ViewDataBinding.PropertyChangedInverseListener(FoodCodes.secondChecked) {
        @Override
        public void onChange() {
            Boolean mCheckboxSectionSecondChecked = mCheckboxSection.getSecondChecked();
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo
            DeliveryInfoViewModel deliveryInfo = CheckoutDeliveryInfoBinding.this.deliveryInfo;

            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {
                deliveryInfo.setSlotSelected(mCheckboxSectionSecondChecked);
            }
        }
    };
    /**
     * Carries the terms section's first checkbox into setTermsAccepted. The second checkbox,
     * below, writes the same flag.
     */
    private ViewDataBinding.PropertyChangedInverseListener mTermsAcceptListener = new ViewDataBinding.PropertyChangedInverseListener(FoodCodes.firstChecked) {
        @Override
        public void onChange() {
            Boolean mCheckboxSectionTermsFirstChecked = mCheckboxSectionTerms.getFirstChecked();
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo
            HomeDeliveryInfoStep deliveryInfo = CheckoutDeliveryInfoBinding.this.deliveryInfo;

            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {
                deliveryInfo.setTermsAccepted(mCheckboxSectionTermsFirstChecked);
            }
        }
    };
    /**
     * Carries the terms section's second checkbox into updateTermsAccepted.
     */
    private ViewDataBinding.PropertyChangedInverseListener mTermsLinkListener = new ViewDataBinding.PropertyChangedInverseListener(FoodCodes.secondChecked) {
        @Override
        public void onChange() {
            Boolean mCheckboxSectionTermsSecondChecked = mCheckboxSectionTerms.getSecondChecked();
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo
            DeliveryInfoViewModel deliveryInfo = CheckoutDeliveryInfoBinding.this.deliveryInfo;

            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {
                deliveryInfo.updateTermsAccepted(mCheckboxSectionTermsSecondChecked);
            }
        }
    };

    @Override
    public final void onItemClick(int id, View view) {
        // localize variables for thread safety
        // deliveryInfo
        DeliveryInfoViewModel deliveryInfo = this.deliveryInfo;
        // deliveryInfo != null
        boolean deliveryInfoJavaLangObjectNull = false;

        switch(id) {
            case 1: {
                deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
                if (deliveryInfoJavaLangObjectNull) {
                    deliveryInfo.navigateBack();
                }
                break;
            }
            // The submit button is only enabled when getCanProceed was true at the last bind, and
            // a disabled button delivers no click, so this branch runs only in that state.
            case 2: {
                deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
                if (deliveryInfoJavaLangObjectNull) {
                    deliveryInfo.postDeliveryInfo();
                }
                break;
            }
        }
    }
}

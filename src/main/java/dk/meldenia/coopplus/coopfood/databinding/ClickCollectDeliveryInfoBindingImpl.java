/*
 * Binds the click-and-collect delivery screen to a ClickCollectViewModel: six included sections, a
 * phone EditText, a back icon, a proceed button and a loading view. Model notifications set bits
 * in mDirtyFlags through onChangeDeliveryInfo. executeBindings takes and clears those bits, reads
 * only the flagged properties, pushes them into the checkboxes, button, phone field and load view,
 * and then runs each section's bindings. User edits flow back through inverse listeners on two
 * checkbox sections and a text watcher on the phone field, and the icon and button clicks reach
 * onItemClick.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ClickCollectDeliveryInfoBindingImpl extends DeliveryInfoBinding2 implements ClickListener.ItemClickHandler {

    /**
     * Places six section layouts inside the LinearLayout at slot 2, in slots 6 to 11;
     * sViewsWithIds maps four plain ids to slots 12 to 15.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView2;
    private final DeliveryInfoBinding4 mboundView61;
    private final ClickCollectInfoBinding mboundView71;
    private final DeliveryAddressBindingBase mboundView81;
    /**
     * This checkbox section carries substitution and text messages. mboundView111 is a second
     * section for the terms, with its first box hidden.
     */
    private final ChoiceBindingBase mboundView91;
    private final DeliveryInfoBinding mboundView101;
    private final ChoiceBindingBase mboundView111;
    private final Button mboundView4;
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    // inverse listeners registered during the previous initial bind
    private InverseBindingListener mOldMboundView91FirstChecked;
    private InverseBindingListener mOldMboundView91SecondChecked;
    private InverseBindingListener mOldMboundView111SecondChecked;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener mboundView91FirstCheckedAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.firstChecked) {
        @Override
        public void onChange() {
            // Copies the section's firstChecked into the view model as valid (the substitute flag); with
            // no view model set the change is dropped.
            Boolean callbackArg_0 = mboundView91.getFirstChecked();
            DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setValid(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener mboundView91SecondCheckedAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.secondChecked) {
        @Override
        public void onChange() {
            // The second box of the same section maps to slotSelected (the text-message flag).
            Boolean callbackArg_0 = mboundView91.getSecondChecked();
            DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setSlotSelected(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener mboundView111SecondCheckedAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.secondChecked) {
        @Override
        public void onChange() {
            Boolean callbackArg_0 = mboundView111.getSecondChecked();
            DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.updateTermsAccepted(callbackArg_0);
            }
        }
    };
    /**
     * Attached to the phone field at the initial bind. Each text change writes the field's current
     * string into the model's phone, and a change is dropped while no model is set.
     */
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            ClickCollectViewModel deliveryInfo = mDeliveryInfo;
            if (deliveryInfo != null) {
                deliveryInfo.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Bits: 0x1 is the model object, 0x2 phone, 0x4 substitutionAllowed, 0x8 textMessagesAllowed,
     * 0x10 termsAccepted, 0x20 canProceed, 0x40 loading, and 0x80 the initial bind. The value
     * starts as all ones until the constructor's invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots: 0 to 5 hold directly bound views, 6 to 11 the includes, and 12 to 15 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2,
                new String[]{"cf_delivery_info_header_section", "cf_pickup_address_section", "cf_message_to_drive_input_view", "cf_checkout_checkbox_section", "cf_age_validation_section", "cf_checkout_checkbox_section"},
                new int[]{6, 7, 8, 9, 10, 11},
                new int[]{R.layout.cf_delivery_info_header_section, R.layout.cf_pickup_address_section, R.layout.cf_message_to_drive_input_view, R.layout.cf_checkout_checkbox_section, R.layout.cf_age_validation_section, R.layout.cf_checkout_checkbox_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.section_phone, 14);
        sViewsWithIds.put(R.id.customer_phone_header, 15);
    }

    public ClickCollectDeliveryInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ClickCollectDeliveryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local field ids; the only one, id 0, is used for the model
        // registration.
        super(bindingComponent, root, 1
                , (BubbleLoadView) bindings[5]
                , (TextView) bindings[15]
                , (ImageView) bindings[1]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[13]
                , (FrameLayout) bindings[12]
        );
        this.loadView.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView61 = (DeliveryInfoBinding4) bindings[6];
        // Each section is linked to this parent binding as a contained binding right after it is
        // taken from its slot.
        setContainedBinding(this.mboundView61);
        this.mboundView71 = (ClickCollectInfoBinding) bindings[7];
        setContainedBinding(this.mboundView71);
        this.mboundView81 = (DeliveryAddressBindingBase) bindings[8];
        setContainedBinding(this.mboundView81);
        this.mboundView91 = (ChoiceBindingBase) bindings[9];
        setContainedBinding(this.mboundView91);
        this.mboundView101 = (DeliveryInfoBinding) bindings[10];
        setContainedBinding(this.mboundView101);
        this.mboundView111 = (ChoiceBindingBase) bindings[11];
        setContainedBinding(this.mboundView111);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is 0x80, the initial-bind bit. Every mask in executeBindings includes it, so the
            // next pass reads every model property and installs the listeners and static texts.
            mDirtyFlags = 128L;
        }
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        mboundView81.invalidateAll();
        mboundView91.invalidateAll();
        mboundView101.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the deliveryInfo variable is accepted; other ids return false.
        if (BR.deliveryInfo == variableId) {
            setDeliveryInfo((ClickCollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeliveryInfo(ClickCollectViewModel DeliveryInfo) {
        // Observes the new model under local id 0. Because 0x1 is in every mask, all properties
        // are re-read and the four display sections receive the new model.
        updateRegistration(0, DeliveryInfo);
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliveryInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryInfo((ClickCollectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each notified property has its own bit. For example, termsAccepted sets 0x10, which matches
     * only the 0x91 mask, so the next pass calls getTermsAccepted and updates just the terms
     * checkbox. Any other field id returns false.
     */
    private boolean onChangeDeliveryInfo(ClickCollectViewModel DeliveryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.substitutionAllowed) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.textMessagesAllowed) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.termsAccepted) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.canProceed) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
            // Copy and clear under the lock, so bits set while this pass runs stay for the next
            // one.
            mDirtyFlags = 0;
        }
        ClickCollectViewModel deliveryInfo = mDeliveryInfo;
        // flag 0x80 marks the initial bind
        long initialBind = dirtyFlags & 0x80L;
        // Text resource ids are needed only on the initial bind; otherwise they stay 0 and are not
        // used.
        int substituteOfGoodsTextRes = 0;
        int termsLinkTextRes = 0;
        int orderTextMessagesTextRes = 0;
        if (initialBind != 0) {
            substituteOfGoodsTextRes = R.string.cf_delivery_allow_substitute_of_goods;
            termsLinkTextRes = R.string.cf_delivery_terms_link;
            orderTextMessagesTextRes = R.string.cf_delivery_allow_order_text_messages;
        }
        String deliveryInfoPhone = null;
        // With no model set, these stay false and the phone stays null. The load view is then
        // hidden, the button disabled and the checkboxes unchecked for the flagged parts.
        boolean deliveryInfoLoading = false;
        boolean deliveryInfoSubstitutionAllowed = false;
        boolean deliveryInfoTextMessagesAllowed = false;
        boolean deliveryInfoTermsAccepted = false;
        boolean deliveryInfoCanProceed = false;

        // Every mask includes 0x80 and 0x1, so the initial bind or a new model refreshes all
        // values, while a single property bit selects one getter.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoCanProceed = deliveryInfo.getCanProceed();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoLoading = deliveryInfo.isLoading();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoPhone = deliveryInfo.getPhone();
                }
            }
            // The textMessagesAllowed bit is served by getSlotSelected, and further down
            // substitutionAllowed by getValid. These match the setters that the two inverse
            // listeners call for the same checkboxes.
            if ((dirtyFlags & 0x89L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoTextMessagesAllowed = deliveryInfo.getSlotSelected();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoTermsAccepted = deliveryInfo.getTermsAccepted();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (deliveryInfo != null) {
                    deliveryInfoSubstitutionAllowed = deliveryInfo.getValid();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewUtils.setVisible(this.loadView, deliveryInfoLoading);
        }
        // Click listeners, texts, labels and inverse listeners are set only on the initial bind.
        if (initialBind != 0) {
            this.icon.setOnClickListener(mCallback7);
            // setBindingInverseListener detaches the listener saved at the previous initial bind
            // and attaches the current one, so re-invalidating does not add duplicates.
            setBindingInverseListener(this.mboundView91, mOldMboundView91FirstChecked, mboundView91FirstCheckedAttrChanged);
            mboundView91.setFirstTextRes(substituteOfGoodsTextRes);
            setBindingInverseListener(this.mboundView91, mOldMboundView91SecondChecked, mboundView91SecondCheckedAttrChanged);
            mboundView91.setSecondTextRes(orderTextMessagesTextRes);
            mboundView91.setLabel(getRoot().getResources().getString(R.string.cf_delivery_sold_out_header));
            setBindingInverseListener(this.mboundView111, mOldMboundView111SecondChecked, mboundView111SecondCheckedAttrChanged);
            mboundView111.setSecondTextRes(termsLinkTextRes);
            mboundView111.setLabel(getRoot().getResources().getString(R.string.cf_delivery_terms));
            mboundView111.setFirstHidden(Boolean.TRUE);
            this.mboundView4.setOnClickListener(mCallback8);
            // The before, on and after callbacks are null; only the inverse listener is passed, so
            // each text change reaches inputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputandroidTextAttrChanged);
        }
        // The four display sections receive the model only on the initial bind or when the model
        // object itself changes, not on single property changes.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView61.setDeliveryInfo(deliveryInfo);
            this.mboundView71.setDeliveryInfo(deliveryInfo);
            this.mboundView81.setDeliveryAddress(deliveryInfo);
            this.mboundView101.setDeliveryInfo(deliveryInfo);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            mboundView91.setFirstChecked(deliveryInfoSubstitutionAllowed);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            mboundView91.setSecondChecked(deliveryInfoTextMessagesAllowed);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            mboundView111.setSecondChecked(deliveryInfoTermsAccepted);
        }
        // The proceed button is enabled exactly when canProceed is true, and it is disabled while
        // no model is set.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView4.setEnabled(deliveryInfoCanProceed);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ViewUtils.setTextIfChanged(this.input, deliveryInfoPhone);
        }
        // Saved after attachment, so the next initial bind can detach these same listeners.
        if (initialBind != 0) {
            mOldMboundView91FirstChecked = mboundView91FirstCheckedAttrChanged;
            mOldMboundView91SecondChecked = mboundView91SecondCheckedAttrChanged;
            mOldMboundView111SecondChecked = mboundView111SecondCheckedAttrChanged;
        }
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView111);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // Id 1 comes from the icon's callback and navigates back, and id 2 comes from the button
        // and posts the delivery info. Both do nothing while no model is set, and other ids are
        // ignored.
        switch(callbackId) {
            case 1: {
                DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
                if (deliveryInfo != null) {
                    deliveryInfo.navigateBack();
                }
                break;
            }
            case 2: {
                DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
                if (deliveryInfo != null) {
                    deliveryInfo.postDeliveryInfo();
                }
                break;
            }
        }
    }
}

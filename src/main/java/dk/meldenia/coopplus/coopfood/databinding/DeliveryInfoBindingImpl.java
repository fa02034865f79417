/*
 * Binds a DeliveryInfoViewModel to the delivery-info layout through a bit set of dirty flags.
 * setDeliveryInfo and property-change callbacks from the view model set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears the bits under the lock, reads only the
 * view-model values whose bits are set and writes them to the views. Changes flow back by two
 * paths: toggling the checkbox calls setAgeVerified, and clicking the comment field calls
 * pickBirthDate. The bit meanings are listed in the flag mapping at the end of the class.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;

public class DeliveryInfoBindingImpl extends DeliveryInfoBinding implements ClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 3 of the bindings array is the view with id header; the layout is mapped into 4
        // slots, and indices 0 to 2 hold the views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
    }
    // views
    private final LinearLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener deliveryInfoGetAgeVerifiedJavaLangBooleanFalseAndroidDatabindingInverseBindingsInverseBindingListener = new InverseBindingListener() {
        // Runs when the checkbox state changes and copies isChecked() into the view model; if no
        // view model is bound yet, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.isAgeVerified()
            //         is deliveryInfo.setAgeVerified(callbackArg_0)
            boolean callbackArg_0 = saveInfoCheckBox.isChecked();
            // deliveryInfo
            DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;



            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {




                deliveryInfo.setAgeVerified(callbackArg_0);
            }
        }
    };
    // General
    private long mDirtyFlags = -1;
    /**
     * Maps the inflated layout into four view slots and hands the resulting array to the private
     * constructor.
     */
    public DeliveryInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliveryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.saveInfoCheckBox.setTag(null);
        this.commentEditText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        // Leaves only flag 4 set, which executeBindings treats as the initial pass: every mask it
        // tests includes 0x10, so all views are filled and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, which is enough because
                // 0x10 alone already triggers every branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is outstanding; the field's starting value of -1
            // counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // deliveryInfo is the only variable this layout knows; any other id returns false without
        // changing state.
        if (BR.deliveryInfo == variableId) {
            setDeliveryInfo((DeliveryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryInfo(DeliveryInfoViewModel DeliveryInfo) {
        // Observes the new view model as local field 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, DeliveryInfo);
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            // Flag 0 stands for the whole view model, and every value mask in executeBindings
            // includes it, so a new view model refreshes all bound values but does not reattach
            // the listeners, which only flag 4 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliveryInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryInfo((DeliveryInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeliveryInfo(DeliveryInfoViewModel deliveryInfo, int fieldId) {
        // Each property id sets its own bit so executeBindings re-reads only that value, while
        // BR._all marks the whole view model; an unknown id sets nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isAgeVerificationRequired) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isAgeVerified) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.birthDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while the views
            // are being updated set fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deliveryInfoIsAgeVerified = false;
        boolean deliveryInfoIsAgeVerificationRequired = false;
        java.lang.String deliveryInfoFormatBirthDate1 = null;
        dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;

        // 0x1f is the union of all five flags; when none is set, nothing is read and the locals
        // keep their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 covers flags 0, 2 and 4 (whole model, isAgeVerified, first pass). For example,
            // a change to isAgeVerified sets 0x4, and 0x4 & 0x15 = 0x4, so only this read and the
            // checkbox update run.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (deliveryInfo != null) {
                        // read deliveryInfo.getAgeVerified()
                        deliveryInfoIsAgeVerified = deliveryInfo.getAgeVerified();
                    }
            }
            // 0x13 covers flags 0, 1 and 4: the whole model, isAgeVerificationRequired and the
            // first pass.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (deliveryInfo != null) {
                        // read deliveryInfo.getRequiresAgeVerification
                        deliveryInfoIsAgeVerificationRequired = deliveryInfo.getRequiresAgeVerification();
                    }
            }
            // 0x19 covers flags 0, 3 and 4: the whole model, birthDate and the first pass.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (deliveryInfo != null) {
                        // read deliveryInfo.getFormattedBirthDate()
                        deliveryInfoFormatBirthDate1 = deliveryInfo.getFormattedBirthDate();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the formatted birth date into the comment field; the value is null when no
            // view model is bound.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextIfChanged(this.commentEditText, deliveryInfoFormatBirthDate1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no view model the local keeps its default of false, so the checkbox is set
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.saveInfoCheckBox, deliveryInfoIsAgeVerified);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a pass that includes flag 4, so the listeners are attached after
            // invalidateAll and not again when only the view model changes. The inverse listener
            // is the one defined above that writes the checked state back.
            CompoundButtonBindingAdapter.setListeners(this.saveInfoCheckBox, null, deliveryInfoGetAgeVerifiedJavaLangBooleanFalseAndroidDatabindingInverseBindingsInverseBindingListener);
            this.commentEditText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Shows or hides the layout root according to getRequiresAgeVerification; without a
            // view model it passes false.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView0, deliveryInfoIsAgeVerificationRequired);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // deliveryInfo
        DeliveryInfoViewModel deliveryInfo = mDeliveryInfo;
        // deliveryInfo != null
        boolean deliveryInfoJavaLangObjectNull = false;


        // Handles clicks from the comment field's listener and ignores position and view. Without
        // a bound view model the click does nothing; otherwise it asks the view model to pick a
        // birth date.
        deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
        if (deliveryInfoJavaLangObjectNull) {



            deliveryInfo.pickBirthDate();
        }
    }
    /* flag mapping
        flag 0 (0x1L): deliveryInfo._all
        flag 1 (0x2L): deliveryInfo.isAgeVerificationRequired
        flag 2 (0x4L): deliveryInfo.isAgeVerified
        flag 3 (0x8L): deliveryInfo.birthDate
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a heading, an editable message field and a helper text to an observable
 * DeliveryInfoViewModel. setDeliveryAddress registers the view model as local field 0, so its
 * property notifications arrive through onFieldChange and set dirty bits. executeBindings then
 * refreshes either all the views or only the message text. Typing in the field runs the inverse
 * watcher, which writes the text back into the view model, so the message flows both ways.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class DeliveryAddressBinding extends DeliveryAddressBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    /**
     * Pushes the current field text into the view model. It is skipped while no view model is
     * bound, so typing then changes only the view.
     */
    private InverseBindingListener addressTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textStr = TextViewBindingAdapter.getTextString(DeliveryAddressBinding.this.inputField);
            DeliveryInfoViewModel deliveryAddress = DeliveryAddressBinding.this.deliveryAddress;
            if (deliveryAddress != null) {
                deliveryAddress.setDeliveryMessage(textStr);
            }
        }
    };

    /**
     * Bits: 1 means the view model was replaced or all its properties changed, 2 means
     * deliveryMessage changed, and 4 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public DeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a view-model notification to a dirty bit. It returns false for any other property id,
     * so such notifications trigger no rebind.
     */
    private boolean onChangeDeliveryAddress(DeliveryInfoViewModel deliveryAddress, int fieldId) {
        boolean mutablePropertiesAndGetters = false;
        if (fieldId == FoodCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            mutablePropertiesAndGetters = true;
        } else if (fieldId == FoodCodes.deliveryMessage) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            mutablePropertiesAndGetters = true;
        }
        return mutablePropertiesAndGetters;
    }

    @Override
    public void setDeliveryAddress(@Nullable DeliveryInfoViewModel deliveryAddress) {
        // Registers the new model before storing it, so its later notifications come back as local
        // field 0.
        updateRegistration(0, deliveryAddress);
        this.deliveryAddress = deliveryAddress;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(FoodCodes.deliveryAddress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeliveryInfoViewModel mDeliveryAddress = this.deliveryAddress;
        int emptyTextRes = 0;
        // Mask 5 is bit 1 or bit 4, and mask 7 adds the message bit 2. Example: a deliveryMessage
        // notification gives flags 2, so 2 & 5 is zero and the heading, hint and helper are left
        // alone, while 2 & 7 rereads and sets the message.
        if ((dirtyFlags & 5L) != 0L) {
            emptyTextRes = R.string.empty;
        }
        int headingTextRes = 0;
        int hintRes = 0;
        int messageRes = 0;
        boolean headingVisible = false;
        String deliveryMessage = null;
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                // With no view model, the three resource ids stay 0.
                if (mDeliveryAddress != null) {
                    hintRes = mDeliveryAddress.getMessageHintRes();
                    headingTextRes = mDeliveryAddress.getEmptyTextRes();
                    messageRes = mDeliveryAddress.getMessageRes();
                }
                // The heading is hidden when its text is the empty string resource
                headingVisible = headingTextRes != emptyTextRes;
            }
            if (mDeliveryAddress != null) {
                deliveryMessage = mDeliveryAddress.getDeliveryMessage();
            }
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.headingView.setText(headingTextRes);
            ViewUtils.setVisible(this.headingView, headingVisible);
            this.inputField.setHint(hintRes);
            this.helperView.setText(messageRes);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Writes the message into the same field the watcher reads from, which closes the
            // two-way loop.
            ViewUtils.setTextIfChanged(this.inputField, deliveryMessage);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The watcher is attached only on a full rebind, once per invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.addressTextWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches masks 5 and 7 as well, so every view is refreshed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is registered; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeDeliveryAddress((DeliveryInfoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (FoodCodes.deliveryAddress == variableId) {
            setDeliveryAddress((DeliveryInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private DeliveryAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the view model. The array slots are 0 root, 1 helper
        // text, 2 heading and 3 input field.
        super(bindingComponent, root, 1, (TextView) bindings[2], (EditText) bindings[3], (TextView) bindings[1]);
        this.headingView.setTag(null);
        this.inputField.setTag(null);
        this.helperView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

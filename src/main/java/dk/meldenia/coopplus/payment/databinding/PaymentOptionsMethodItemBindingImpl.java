/*
 * Binds one PaymentMethodViewModel to a payment-method row: name, subtitle, icon, payable amount,
 * arrow or checkbox image, enabled and selected state, and click handling. setItem observes the
 * model in the single slot and marks it dirty. onChangeMethod turns its property changes into bits
 * 0x1 to 0x8, and executeBindings reads only the values whose masks match. A click on the row
 * calls back into the model through onCallbackClick. The screen binding sets each row's item and
 * flushes the row during its own pass.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.payment.BR;
import dk.meldenia.coopplus.payment.R;
import dk.meldenia.coopplus.payment.clicks.ButtonClickListener;
import dk.meldenia.coopplus.payment.options.PaymentOptionsViewModel;

public class PaymentOptionsMethodItemBindingImpl extends PaymentOptionsMethodItemBinding implements ButtonClickListener.ButtonClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views: all six views come from binding tags in slots
        // 0 to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor and attached to the row root together with the clickable flag.
     */
    private final View.OnClickListener mClickListener;

    public PaymentOptionsMethodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentOptionsMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the method model.
        super(bindingComponent, root, 1
            , (MoneyTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Each view's tag is reset to null after mapBindings has used it to find the view.
        this.amount.setTag(null);
        this.selectedIcon.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.name.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        mClickListener = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns only 0x10, which all four write masks in executeBindings include, so the next pass
     * rewrites every view of the row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * The variable id is BR.viewModel, yet the value is a single PaymentMethodViewModel passed to
     * setItem; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((PaymentOptionsViewModel.PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 observer to the new model, or drops it on null, stores the model and sets
     * 0x1, so every view of the row is rebound. The screen binding calls setItem and then
     * executeBindingsOn in its own pass.
     */
    @Override
    public void setItem(PaymentOptionsViewModel.PaymentMethodViewModel PaymentMethod) {
        updateRegistration(0, PaymentMethod);
        this.mItem = PaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMethod((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits set here: 0x1 for _all, 0x2 clickable, 0x4 hasPayableAmount, 0x8 payableAmount; any
     * other field returns false and schedules nothing.
     */
    private boolean onChangeMethod(PaymentOptionsViewModel.PaymentMethodViewModel Method, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.clickable) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasPayableAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.payableAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float methodPayableAmount = 0.0f;
        // mItem is read once; a null item makes every value below fall back to null, false or 0.
        PaymentOptionsViewModel.PaymentMethodViewModel method = mItem;
        int methodIconResId;
        boolean methodSelectionAllowed;
        boolean methodClickable;
        boolean methodHasSubtitle;
        String methodSubtitle;
        String methodName;
        boolean methodEnabled;
        boolean methodHasPayableAmount;

        // The masks are 0x19 for the amount, 0x11 for name, icon, subtitle and enabled, 0x15 for
        // selected, and 0x13 for click. Each includes 0x1 and 0x10. For example, a payableAmount
        // change alone (0x8) refreshes only amount.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0 && method != null) {
                // read method.payableAmount
                methodPayableAmount = method.getPayableAmount();
            }
            if ((dirtyFlags & 0x11L) != 0 && method != null) {
                methodIconResId = method.getIconId();
                methodSelectionAllowed = method.isSelectionAllowed();
                methodHasSubtitle = method.getHasSubtitle();
                methodSubtitle = method.getSubtitle();
                methodName = method.getName();
                // The enabled flag is read from isPartial().
                methodEnabled = method.isPartial();
            } else {
                methodSubtitle = null;
                methodName = null;
                methodIconResId = 0;
                methodSelectionAllowed = false;
                methodHasSubtitle = false;
                methodEnabled = false;
            }
            methodHasPayableAmount = (dirtyFlags & 0x15L) != 0 && method != null ? method.getHasPayableAmount() : false;
            methodClickable = (dirtyFlags & 0x13L) != 0 && method != null ? method.isClickable() : false;
        } else {
            methodSubtitle = null;
            methodName = null;
            methodSelectionAllowed = false;
            methodHasSubtitle = false;
            methodIconResId = 0;
            methodEnabled = false;
            methodHasPayableAmount = false;
            methodClickable = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.amount.setAmount(methodPayableAmount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Chooses between the arrow-down and checkbox-selector drawables according to
            // selectionAllowed; both drawables are resolved on each such pass.
            ViewUtils.setImageByState(this.selectedIcon, methodSelectionAllowed, AppCompatResources.getDrawable(this.selectedIcon.getContext(), R.drawable.ic_arrow_down), AppCompatResources.getDrawable(this.selectedIcon.getContext(), R.drawable.ic_payment_checkbox_selector));
            TextViewBindingAdapter.setText(this.subtitle, methodSubtitle);
            ViewUtils.setVisible(this.subtitle, methodHasSubtitle);
            // With a null model the resource id passed here is 0.
            ViewUtils.setImageResourceIfSet(this.icon, methodIconResId);
            // Chooses between alpha 1.0 and 0.5 by the enabled flag. The same flag drives
            // root.setEnabled below.
            ViewUtils.setAlphaByState(this.icon, methodEnabled, 1.0f, 0.5f);
            TextViewBindingAdapter.setText(this.name, methodName);
            this.root.setEnabled(methodEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The selected state follows hasPayableAmount, so a row with an amount to pay is shown
            // as selected.
            this.root.setSelected(methodHasPayableAmount);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Recomputed on a clickable change (0x2) as well as on a new item or full
            // invalidation; the clickable flag travels with the listener.
            ViewBindingAdapter.setOnClick(this.root, this.mClickListener, methodClickable);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentOptionsViewModel.PaymentMethodViewModel method = mItem;
        // sourceId is ignored because the row has a single listener; the click goes to the model's
        // onClick and does nothing while no item is set.
        boolean methodNotNull = (method) != (null);
        if (methodNotNull) {
            method.onClick();
        }
    }
}

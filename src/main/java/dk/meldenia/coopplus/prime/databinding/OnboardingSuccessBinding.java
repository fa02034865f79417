/*
 * Binds a PrimeSuccessViewModel to the onboarding success screen. The model's success text fills
 * the message view, and the confirm button calls navigateToSuccess on the model through a
 * PositionClickListener. setSuccess registers the model as an observed field, so a message change
 * it reports schedules a rebind, and executeBindings then pushes the new text.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessViewModel;

public class OnboardingSuccessBinding extends dk.meldenia.coopplus.prime.databinding.SuccessBaseBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo has an id but no bound value, so mapBindings finds it through this id-to-index
        // map at index 3 instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 model replaced or _all, 0x2 message, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public OnboardingSuccessBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: root at index 0, message at 1, confirm button at 2 and logo at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnboardingSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the logo, confirm button and message views to the base class. Slot 0 of the one
        // local field is for the model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two tag-located views have their tags cleared. The logo was found
        // by id.
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because that pass attaches it to the confirm button.
        clickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // rebind after listeners
        invalidateAll();
    }

    public void setSuccess(@Nullable PrimeSuccessViewModel success) {
        // Observes the new model in slot 0 and drops the old one, so only the current model's
        // message changes reach onFieldChange.
        updateRegistration(0, success);
        this.successState = success;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((PrimeSuccessViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(PrimeSuccessViewModel success, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String successStateMessage = null;
        dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessViewModel successState = this.successState;

        // All three bits share the 0x7 mask, so even a full refresh calls getSuccessText. For
        // example, flags of 0x4 after construction read the text and also attach the click
        // listener.
        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0) && (successState != null)) {
                // read successState.message
                successStateMessage = successState.getSuccessText();
            }
        }
        // The click listener does not depend on the model, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, the message view's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, successStateMessage);
        }
    }

    /**
     * Both arguments are ignored. The model is read when the button is tapped, so a tap with no
     * model set does nothing.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // successState != null
        boolean successStateJavaLangObjectNull = false;
        // successState
        dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessViewModel successState = this.successState;



        successStateJavaLangObjectNull = (successState) != (null);
        if (successStateJavaLangObjectNull) {




            successState.navigateToSuccess();
        }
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
        // Any variable id other than model is refused with false.
        if (BR.model == variableId) {
            setSuccess((PrimeSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 text mask and the listener mask, so the next pass
            // rebinds both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

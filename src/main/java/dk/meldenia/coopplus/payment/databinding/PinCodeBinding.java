/*
 * Binds the pin code screen's views to a PinCodeViewModel: changes in the view model set bits in
 * dirtyFlags, and executeBindings later copies the pin code, the progress state and the submit
 * callback into the views. Bit 0x1 marks a new or wholly changed model, 0x2 the pin code, 0x4 the
 * progress state and 0x8 the one-time setup of titles and listeners. Typing in the PinCodeView
 * flows back through pinChangeListener into setPinCode, while the toolbar's back click reaches
 * onCallbackClick and calls navigateBack. Until setViewModel supplies a model, the views receive
 * null or false values.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.payment.BR;
import dk.meldenia.coopplus.payment.R;
import dk.meldenia.coopplus.payment.clicks.ButtonClickListener;
import dk.meldenia.coopplus.payment.pincode.PinCodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PinCodeBinding extends PaymentPinCodeBinding implements ButtonClickListener.ButtonClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener backClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PinCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views under root into an array, whose slots the private
        // constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root layout, 1 toolbar, 2 pin code view and 3 loading bubble; the 1 passed
        // to super is the count of observed local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1, ((BubbleLoadView) bindings[3]),
                ((PinCodeView) bindings[2]),
                ((ToolbarView) bindings[1]));
        this.loadingBubble.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.pinCodeView.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        // Index 1 is what onCallbackClick receives; that method does not check it, because this is
        // the only listener routed there.
        this.backClickListener = new ButtonClickListener(this, 1);
        // Schedules the first pass with bit 0x8 set, so that pass also installs the titles and
        // listeners.
        invalidateAll();
    }

    // Cached callback forwarding pin code submission to the view model
    private PinCodeCallback submitPinCodeCallback;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x8 is part of every mask in executeBindings, so this one
            // bit alone reruns every binding.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((PinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PinCodeViewModel viewModel) {
        // Observes the model under local field id 0, the id that onFieldChange routes to
        // onPinCodeViewModelChanged.
        updateRegistration(0, viewModel);
        this.pinCodeViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every model-dependent mask, so a new model refreshes the callback, the
            // pin code and the progress state.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPinCodeViewModelChanged((PinCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a change id to its dirty bit (whole object 0x1, pinCode 0x2, inProgress 0x4); any other
     * id returns false and marks nothing.
     */
    private boolean onPinCodeViewModelChanged(PinCodeViewModel PinCodeViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pinCode) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PinCodeViewModel pinCodeViewModel = this.pinCodeViewModel;
        boolean pinCodeViewModelIsInProgress = false;
        String pinCode = null;
        PinCodeCallback pinCodeInsertedCallback = null;

        // Example: with only 0x4 set (progress changed), only the 0xd checks pass, so the loading
        // bubble updates while the callback and pin code are left alone; after invalidateAll (0x8)
        // every check passes.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && pinCodeViewModel != null) {
                // read pinCodeViewModel::submitPinCode
                PinCodeCallback callback = submitPinCodeCallback;
                // The callback is created once and cached; later passes only call bindTo to point
                // it at the current model.
                if (callback == null) {
                    callback = new PinCodeCallback();
                    submitPinCodeCallback = callback;
                }
                pinCodeInsertedCallback = callback.bindTo(pinCodeViewModel);
            }
            if ((dirtyFlags & 0xdL) != 0 && pinCodeViewModel != null) {
                // read pinCodeViewModel.inProgress
                pinCodeViewModelIsInProgress = pinCodeViewModel.isInProgress();
            }
            if ((dirtyFlags & 0xbL) != 0 && pinCodeViewModel != null) {
                // read pinCodeViewModel.pinCode
                pinCode = pinCodeViewModel.getPinCode();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Without a model the value stays at its default of false.
            ViewUtils.setVisible(this.loadingBubble, pinCodeViewModelIsInProgress);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Receives null when no model is set, because the block above is skipped.
            this.pinCodeView.setOnPinCodeInserted(pinCodeInsertedCallback);
        }
        // Runs only after invalidateAll; the titles, the inverse listener and the back listener do
        // not depend on the model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.pinCodeView.setSubTitle(this.pinCodeView.getResources().getString(R.string.payment_insert_pin_subtitle));
            this.pinCodeView.setTitle(this.pinCodeView.getResources().getString(R.string.payment_insert_pin_title));
            PinCodeView.bindPinCodeChanged(this.pinCodeView, pinChangeListener);
            this.toolbarView.setOnBack(backClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // pinCode stays null when no model is set.
            PinCodeView.setPinCodeValue(this.pinCodeView, pinCode);
        }
    }

    /**
     * sourceId is ignored; a click with no model set does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // localize variables for thread safety
        PinCodeViewModel pinCodeViewModel = this.pinCodeViewModel;
        boolean pinCodeViewModelJavaLangObjectNull = false;

        pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
        if (pinCodeViewModelJavaLangObjectNull) {
            pinCodeViewModel.navigateBack();
        }
    }

    /**
     * Installed once in the 0x8 block; it copies the view's current pin code into setPinCode and
     * drops it when no model is set.
     */
    private InverseBindingListener pinChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pinCodeViewModel.pinCode
            String value = PinCodeView.getPinCodeValue(pinCodeView);
            PinCodeViewModel pinCodeViewModel = PinCodeBinding.this.pinCodeViewModel;
            boolean pinCodeViewModelJavaLangObjectNull = false;

            pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
            if (pinCodeViewModelJavaLangObjectNull) {
                pinCodeViewModel.setPinCode(value);
            }
        }
    };

    /**
     * The initializer runs before the constructor body, so the constructor's invalidateAll
     * replaces -1 with 8 before any binding pass.
     */
    private  long dirtyFlags = -1;

    /**
     * Holds one view model and calls submitPinCode on it when invoked; bindTo returns null for a
     * null model, so the view gets no callback in that case.
     */
    public static class PinCodeCallback implements Function0<Unit> {
        private PinCodeViewModel value;
        @Override
        public Unit invoke() {
            this.value.submitPinCode();
            return null;
        }
        public PinCodeCallback bindTo(PinCodeViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
}

/*
 * Binds a PIN entry screen to a PinCodeBase view model, covering the toolbar title, the PIN view's
 * header, clear flag and insert listener, and the loading view's visibility. setViewModel and the
 * model's property notifications set bits in mDirtyFlags, and executeBindings reads only the
 * properties whose bits are set and pushes them into the matching views. A PIN typed into the PIN
 * view travels through PinCodeListenerImpl to the model's onPinEntered. Bits: 0x1 model replaced,
 * 0x2, 0x4, 0x8 and 0x10 single properties, 0x20 full invalidation.
 */
package dk.meldenia.coopplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.utils.views.PinCodeBase;
import dk.meldenia.coopplus.utils.views.PinCodeView;

/**
 * Extends ToolbarBinding, which holds the toolbar view and the viewModel field that setViewModel
 * writes.
 */
public class PinCodeBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created lazily on the first bind with a non-null model, then kept for later binds.
     */
    private PinCodeBinding.PinCodeListenerImpl viewModelOnPinCodeInsertedListener;

    private final ConstraintLayout root;

    private final BubbleLoadView loadView;

    private final PinCodeView pinCodeView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PinCodeBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 tagged views arrive as 0 root, 1 toolbar, 2 PIN view, 3 loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed, in slot 0.
        super(bindingComponent, root, 1
                , (ToolbarView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.pinCodeView1 = (PinCodeView) bindings[2];
        this.pinCodeView1.setTag(null);
        this.loadView = (BubbleLoadView) bindings[3];
        this.loadView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x20, so this bit alone refreshes all
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, so the caller knows this layout does not
        // take that variable.
        if (BR.viewModel == variableId) {
            setViewModel((PinCodeBase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PinCodeBase ViewModel) {
        // Moves observation in slot 0 to the new view model, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every per-view mask, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PinCodeBase) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit for the changed property of the view model (0 means all properties)
    private boolean onViewModelChanged(PinCodeBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 514) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 355) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps changes that arrive during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model is null: clear flag false, header 0, null
        // title, loading visibility false, null listener.
        boolean showLoading = false;
        int subtitle4 = 0;
        boolean pinRequired = false;
        java.lang.String title2 = null;
        PinCodeBase ViewModel = null;
        PinCodeBinding.PinCodeListenerImpl ViewModelOnPinCodeInsertedListener = null;

        ViewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each property is read only when its own bit, 0x1 or 0x20 is set; a change to field
            // 355 alone (bit 0x4) reads just isPinRequired() and updates just clearIfRequested.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (ViewModel != null) {
                        pinRequired = ViewModel.isPinRequired();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {

                    if (ViewModel != null) {
                        // reuse the listener instance between rebinds
                        ViewModelOnPinCodeInsertedListener = this.viewModelOnPinCodeInsertedListener;
                        if (ViewModelOnPinCodeInsertedListener == null) {
                            ViewModelOnPinCodeInsertedListener = new PinCodeBinding.PinCodeListenerImpl();
                            this.viewModelOnPinCodeInsertedListener = ViewModelOnPinCodeInsertedListener;
                        }
                        // This branch runs only with a non-null model, so attach returns the
                        // shared listener; with a null model the local stays null and the PIN
                        // view's listener is cleared.
                        ViewModelOnPinCodeInsertedListener = ViewModelOnPinCodeInsertedListener.attach(ViewModel);
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (ViewModel != null) {
                        title2 = ViewModel.getPinHint();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // isPinMasked() is what drives the loading view's visibility.
                        showLoading = ViewModel.isPinMasked();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (ViewModel != null) {
                        subtitle4 = ViewModel.getSubtitleResId();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Called on each refresh of bit 0x4 with the flag as read, including false for a null
            // model.
            this.pinCodeView1.clearIfRequested(pinRequired);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.pinCodeView1.setHeader(subtitle4);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.pinCodeView1.setOnPinCodeInsertListener(ViewModelOnPinCodeInsertedListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewUtils.setVisible(this.loadView, showLoading);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.toolbar.setToolbarTitle(title2);
        }
    }

    /**
     * Forwards PinCodeView's insert callback to PinCodeBase.onPinEntered; onPinCodeInserted
     * dereferences value, so attach must have stored a non-null model before a PIN is entered.
     */
    public static class PinCodeListenerImpl implements PinCodeView.OnPinCodeInsertListener {

        private PinCodeBase value;


        @Override
        public void onPinCodeInserted(String pinCode) {
            value.onPinEntered(pinCode);
        }

        public PinCodeBinding.PinCodeListenerImpl attach(PinCodeBase value) {
            // The model is stored even when null; the null return lets the caller pass the result
            // straight to setOnPinCodeInsertListener to clear the listener.
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}

/*
 * Binds a navigation view model to a toolbar inside a linear layout; a toolbar close click calls
 * goBack on the model. It uses two dirty bits: 0x1 when the model is replaced or changes as a
 * whole, and 0x2 for a full invalidation. executeBindings acts only on 0x2, so a model change
 * queues a pass that updates no view; the click reads the inherited toolbarModel field at the
 * moment of the click.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SelfScanToolbarBinding extends ToolbarBaseBinding implements dk.meldenia.coopplus.scanpay.listeners.PositionClickListener.PositionClickCallback {

    /**
     * With no includes and no untagged id views, mapBindings fills only the two tagged slots, 0
     * and 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout insetRoot;
    @NonNull
    private final android.view.View.OnClickListener closeClickListener;

    private long mDirtyFlags = -1L;

    public SelfScanToolbarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelfScanToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 is the toolbar and is passed to the base class; slot 0, the root, is kept here as
        // insetRoot.
        super(bindingComponent, root, 1
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
        this.insetRoot = (android.widget.LinearLayout) bindings[0];
        this.insetRoot.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new dk.meldenia.coopplus.scanpay.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel ViewModel, int fieldId) {
        if (fieldId != dk.meldenia.coopplus.scanpay.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public void setViewModel(@Nullable final dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        // Stored in the inherited toolbarModel field, which is the field onPositionClick reads.
        this.toolbarModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.scanpay.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.scanpay.BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is set only by invalidateAll, so the fixed inset configuration and the close
        // listener are applied once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.insetRoot, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.toolbar.setOnClose(this.closeClickListener);
        }
    }
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel viewModel = toolbarModel;



        // A null model makes the close click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 bit, because the 0x2 pass is the only one that changes
            // views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

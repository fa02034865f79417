/*
 * Binds a LinearLayout holding one Button so that a click runs whatever Runnable callback is set
 * at that moment. The click listener is installed once, on the full-invalidation pass, and
 * forwards to onPositionClick, which reads the callback field on every click. So setCallback only
 * stores the value and requests a rebind, and no observable object is tracked.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;

public class RetryButtonBinding extends RetryBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public RetryButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two indices: 0 is the LinearLayout root and 1 the Button, both found without
        // child-layout or id tables because those are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RetryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observation slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the callback and sets bit 0x1, but executeBindings only tests 0x2, so the requested
     * pass writes nothing. The new callback takes effect on the next click because onPositionClick
     * reads the field at that point.
     */
    @Override
    public void setCallback(@Nullable Runnable callback) {
        this.callback = callback;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * The position is not read because there is only one listener; a null callback makes the click
     * do nothing.
     */
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        Runnable callback = this.callback;
        boolean callbackNotNull = callback != null;
        if (callbackNotNull) {
            callback.run();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 is the only bit executeBindings acts on, and that bit installs the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only BR.callback is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds a layout whose only bound view is an image taken from slot 0. One Integer value arrives
 * through the icon variable id and is stored by setPosition in the inherited position field.
 * Whenever that value changes or a full rebind is requested, it is unboxed and passed to
 * ViewUtils.setImageResourceIfSet on voucherImage. Dirty bit 0 marks a new value and bit 1 a full
 * rebind; both are read and cleared under a lock shared with the setter.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;

public class VoucherIconBindingImpl extends GiftVoucherChainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: position changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public VoucherIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VoucherIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.voucherImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
     * The value arrives under GiftBindingVariables.icon and is routed to setPosition; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.icon == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Announces the change under the icon id, matching the id setVariable accepts.
     */
    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.icon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = this.position;
        int voucherImageTintRes = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null value into 0. The 0x3 mask covers both a new value and a full
            // rebind.
            voucherImageTintRes = ViewDataBinding.safeUnbox(Position);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setImageResourceIfSet(this.voucherImage, voucherImageTintRes);
        }
    }
}

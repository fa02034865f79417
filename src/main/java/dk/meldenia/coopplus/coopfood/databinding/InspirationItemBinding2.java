/*
 * Binds a single TextView, which is itself the layout root, to the header of a SectionedItem.
 * setInspiration stores the item and raises bit 0x1, and invalidateAll raises bit 0x2.
 * executeBindings clears the mask under the lock and copies getHeader() into the view whenever
 * either bit was set. A null item writes null text.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InspirationItemBinding2 extends dk.meldenia.coopplus.coopfood.databinding.InspirationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root view itself: mapBindings is asked for one slot, and slot 0 is the root.
     */
    private final android.widget.TextView titleView;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public InspirationItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private InspirationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (android.widget.TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full redraw and passes the 0x3 check in executeBindings just as 0x1
            // does.
            mDirtyFlags = 0x2L;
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
        // Only the item id is accepted. Any other id returns false.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.item == variableId) {
            setInspiration((dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter.SectionedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInspiration(dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter.SectionedItem Inspiration) {
        // Stored before the bit is raised, so the pending pass reads the new item.
        this.inspiration = Inspiration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is never registered for observation, so changes inside it do not reach this
        // binding; only setInspiration does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because taking and clearing the mask happen together, a setInspiration arriving
            // during the pass schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inspirationTitle = null;
        dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter.SectionedItem inspiration = this.inspiration;

        if ((dirtyFlags & 0x3L) != 0) {
            if (inspiration != null) {
                inspirationTitle = inspiration.getHeader();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, inspirationTitle);
        }
    }
}

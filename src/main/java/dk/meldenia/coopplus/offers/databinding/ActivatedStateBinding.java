/*
 * Binds a nullable Boolean to the activated state of one indicator view inside a FrameLayout.
 * setIndicatorSelected stores the value in the inherited selected field, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the mask under the lock
 * and, if either bit is set, unboxes the value and applies it to the indicator. safeUnbox turns
 * null into false, so an unset value shows the indicator as not activated.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.BindingIds;

public class ActivatedStateBinding extends StampCardTutorialIndicatorItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings collects the two tagged views, the container and
     * the indicator, into slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout container;
    private final View indicator;
    // status bit
    private long dirtyFlags = -1L;
    /**
     * dirtyFlags starts at -1 so this returns true until the first pass clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public ActivatedStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIndicatorSelected(Boolean indicatorSelected) {
        // The value is stored before the flag is set, so the pass triggered by requestRebind reads
        // the new value.
        this.selected = indicatorSelected;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean indicatorSelected = this.selected;
        boolean indicatorSelectedBoolean = false;
        // For example, after construction the mask is 2, and 2 & 3 is nonzero, so the value is
        // read and a never-set Boolean yields false.
        long j2 = dirtyFlags & 3L;
        if (j2 != 0) {
            indicatorSelectedBoolean = ViewDataBinding.safeUnbox(indicatorSelected);
        }
        // setActivated exists from API level 11, so the check skips the call on older build
        // targets.
        if ((dirtyFlags & 3) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.indicator.setActivated(indicatorSelectedBoolean);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a Boolean makes the cast throw
        // ClassCastException.
        if (BindingIds.selected == variableId) {
            setIndicatorSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ActivatedStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false, because nothing is
        // observed.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

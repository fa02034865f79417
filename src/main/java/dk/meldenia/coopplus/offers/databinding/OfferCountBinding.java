/*
 * Binds two ints, progress and maxProgress, to a single ImageView inside a ConstraintLayout.
 * progress goes to ViewUtils.setImageResourceIfSet and maxProgress goes to
 * ViewUtils.setImageColorFilter. Each setter marks its own dirty bit (0x1 for progress, 0x2 for
 * maxProgress) and invalidateAll sets 0x4. executeBindings clears the flags under the lock and
 * repeats only the calls whose own bit, or the invalidate bit, is set.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;

public class OfferCountBinding extends StampCardOfferProgressItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final ImageView icon;
    /**
     * Bits: 0x1 progress changed, 0x2 maxProgress changed, 0x4 invalidate all. The initial -1 is
     * replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1;

    public OfferCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private OfferCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks in executeBindings (5 and 6), so a full invalidate reruns
            // both view calls.
            dirtyFlags = 4;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.progress == variableId) {
            // Unboxes the Integer: a null value throws NullPointerException and any other type
            // throws ClassCastException.
            setProgress((Integer) variable);
        } else if (BindingIds.maxProgress == variableId) {
            setMaxProgress((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(int progress) {

        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.progress);
        super.requestRebind();
    }

    @Override
    public void setMaxProgress(int maxProgress) {

        this.maxProgress = maxProgress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.maxProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both ints are read even when only one of them changed; the masks below decide which of
        // them is used.
        int progress = this.progress;
        int maxProgress = this.maxProgress;

        // Mask 5 is 0x1 | 0x4. For example, after only setMaxProgress the flags are 0x2, so this
        // block is skipped and only the color filter call below runs.
        if ((dirtyFlags & 5L) != 0) {

            ViewUtils.setImageResourceIfSet(this.icon, progress);
        }
        // Mask 6 is 0x2 | 0x4, covering a maxProgress change or a full invalidate.
        if ((dirtyFlags & 6L) != 0) {

            ViewUtils.setImageColorFilter(this.icon, maxProgress);
        }
    }
}

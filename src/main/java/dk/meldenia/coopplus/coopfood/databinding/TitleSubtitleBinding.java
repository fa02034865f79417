/*
 * Binds two nullable strings to a title view and a subtitle view. Each setter sets one dirty bit
 * and requests a rebind. executeBindings takes and clears the bits and updates only the views
 * whose bit, or the full-rebind bit 4, is set.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;

public class TitleSubtitleBinding extends TitleSubtitleBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    /**
     * Bits: 1 title, 2 subtitle, 4 full rebind. Every bit is set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(FoodCodes.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(FoodCodes.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mTitle = this.title;
        String mSubtitle = this.subtitle;
        // Mask 6 is bit 2 or bit 4, and mask 5 is bit 1 or bit 4. Example: setTitle alone gives
        // flags 1, so 1 & 6 is zero and only the title is rewritten.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, mSubtitle);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while a setter call or invalidateAll has not yet been bound.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (FoodCodes.title == variableId) {
            setTitle((String) variable);
        } else if (FoodCodes.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root layout, 1 subtitle, 2 title. No observables are registered, so the local
        // field count is 0.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

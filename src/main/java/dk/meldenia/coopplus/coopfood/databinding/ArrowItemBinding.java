/*
 * Binds a text string and a drawable onto one label view. setIconText and setIcon store the value,
 * set a dirty bit and request a rebind; executeBindings later applies only the parts whose bits
 * are set. The long mDirtyFlags, read and written under synchronized(this), is the state that the
 * setters, hasPendingBindings and executeBindings share. The constructor maps the inflated views,
 * clears their tags and calls invalidateAll, so the first pass writes both the text and the
 * drawable.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;

public class ArrowItemBinding extends IconLabelBinding  {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow view is found by its id and lands in slot 2; slot 0 (root) and slot 1 (label)
        // are found by their tags.
        sViewsWithIds.put(R.id.arrow_next, 2);
    }

    private final ConstraintLayout mRootLayout;

    public ArrowItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array, which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sBindingComponent, sViewsWithIds));
    }
    private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The tags on the root and label are cleared once their views have been mapped.
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit (0x4). Both masks in executeBindings include
                // it, so the next pass rewrites the text and the drawable.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (FoodCodes.text == variableId) {
            setIconText((String) variable);
        }
        else if (FoodCodes.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            // Any other id gives false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(FoodCodes.text);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(FoodCodes.icon);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.graphics.drawable.Drawable icon = this.icon;
        // For example, after only setIcon the flags are 0x2. 0x2 & 0x6 is nonzero, so the drawable
        // is applied; 0x2 & 0x5 is zero, so the text is left as it is.
        if ((dirtyFlags & 0x6l) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.label, icon);
        }
        if ((dirtyFlags & 0x5l) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): text
        flag 1 (0x2l): icon
        flag 2 (0x4l): invalidate all
    flag mapping end*/
}

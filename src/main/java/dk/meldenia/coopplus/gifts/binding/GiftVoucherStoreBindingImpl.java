/*
 * Binds a store row. setIcon and setText each store their value, mark their own dirty bit and
 * request a rebind, and executeBindings later updates only the views whose inputs changed. Bit 0
 * tracks the icon, bit 1 the text and bit 2 a full rebind from invalidateAll. The flags are read
 * and cleared under a lock shared with the setters.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;

public class GiftVoucherStoreBindingImpl extends GiftVoucherStoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout from binding slot 0, kept private because the base class exposes only
     * the icon and text views.
     */
    private final LinearLayout container;

    // bit 0: icon changed, bit 1: text changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public GiftVoucherStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GiftVoucherStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.storeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 2 alone; both masks in executeBindings include it, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
     * Returns false for ids other than icon and text. A value of the wrong type for either id
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.icon == variableId) {
            setIcon((Integer) variable);
        }
        else if (GiftBindingVariables.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIcon(Integer Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.icon);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GiftBindingVariables.text);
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
        java.lang.String Text = this.text;
        java.lang.Integer Icon = this.icon;
        int iconImageTintRes = 0;
        // 0x5 means an icon change or a full rebind. Example: if only setText was called, flags
        // are 2, so 2 & 5 = 0 leaves the icon untouched while 2 & 6 = 2 updates the text.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null icon to 0.
            iconImageTintRes = ViewDataBinding.safeUnbox(Icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.setImageResourceIfSet(this.iconImage, iconImageTintRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.storeText, Text);
        }
    }
}

/*
 * Binds one store chooser list row to a StoreItem. The item's name, enabled state, selection and
 * icon fill a text view and a check icon, a badge is shown when the item is disabled, and tapping
 * the row selects the item. The item is not observed, so the row only refreshes when setItem is
 * called again. Bit 1 marks a new item and bit 2 a full refresh that also installs the click
 * listener.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel;

public class StoreChooserItemBinding extends StoreChooserItemBindingBase implements PositionClickListener.PositionClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final View.OnClickListener itemClickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 2.
     */
    private long dirtyFlags = -1L;

    public StoreChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views found by binding tag: 0 is the root, 1 the check icon, 2 the name and 3 the
        // badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private StoreChooserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: nothing is registered, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);
        this.nameText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        this.itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the item and sets bit 1 without registering it, so later changes inside the same item
     * are not picked up until this is called again.
     */
    public void setItem(StoreChooserViewModel.StoreItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.model != variableId) {
            return false;
        }
        setItem((StoreChooserViewModel.StoreItem) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isSelected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemEnabled= false;
        boolean showBadge= false;
        StoreChooserViewModel.StoreItem storeItem = this.item;
        String itemName = null;
        int itemIconRes = 0;
        // Mask 3 = 2+1 covers a new item or a full refresh. With a null item the name is null, the
        // item counts as disabled so the badge is shown, and the icon resource is 0.
        if ((dirtyFlags & 3) != 0) {
            if (storeItem != null) {
                itemIconRes = storeItem.getIconRes();
                isSelected = storeItem.isSelected();
                itemName = storeItem.getName();
                itemEnabled = storeItem.isEnabled();
            }
            // The badge is shown for disabled items
            showBadge = !itemEnabled;
        }

        // Bit 2 is only set by invalidateAll, so the row's click listener is attached once.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
        	ViewUtils.setVisible(this.badgeText, showBadge);
            this.nameText.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            // The check icon is clickable only for enabled items.
            this.checkIcon.setClickable(itemEnabled);
            this.checkIcon.setSelected(isSelected);
            ViewUtils.setImageResourceIfSet(this.checkIcon, itemIconRes);

        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Selection is left to the item itself; with no item bound, the tap does nothing.
        StoreChooserViewModel.StoreItem storeItem = this.item;
        if ((storeItem != null ? 1 : 0) != 0) {
            storeItem.select();
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}

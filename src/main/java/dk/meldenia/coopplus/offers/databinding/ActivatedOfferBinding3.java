/*
 * Binds a PlaceholderItem to a layout made of a root ConstraintLayout, a text view and an item
 * frame. The item's count becomes the text, and isVisible shows or hides that text view. A setter
 * or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes the values to the views. No observable fields are
 * watched, so changes inside the item appear only after the item is set again or the binding is
 * invalidated.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.PlaceholderItem;

public class ActivatedOfferBinding3 extends ActivatedPlaceholderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The item_frame id maps to slot 2 of the bindings array, which is the slot the constructor
     * casts to the frame View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_frame, 2);
    }

    // variables
    private long mDirtyFlags = -1L;

    public ActivatedOfferBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 the root layout, 1 the placeholder text and 2 the item
        // frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivatedOfferBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (View) bindings[2]);
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.placeholderText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views get their default values before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x2 on its own already selects every update in
            // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 nothing is registered for
        // observation.
        return false;
    }

    public void setViewModel(PlaceholderItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.variable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelIsVisible = false;
        PlaceholderItem ViewModel = this.viewModel;
        Integer ViewModelCount = null;
        String ViewModelCountText = null;

        // Mask 0x3 covers both a new item and an invalidation. With a null item or a null count,
        // safeUnbox yields 0, so the text becomes "0" and the visibility stays false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.isVisible()
                ViewModelIsVisible = ViewModel.isVisible();
                // read ViewModel.count
                ViewModelCount = ViewModel.getCount();
            }
            ViewModelCountText = String.valueOf(ViewDataBinding.safeUnbox(ViewModelCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.placeholderText, ViewModelCountText);
            ViewUtils.setVisible(this.placeholderText, ViewModelIsVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.variable is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.variable == variableId) {
            setViewModel((PlaceholderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

/*
 * Binds a HeaderItem to a layout holding a FrameLayout and a TextView, and writes the item's
 * spanned title into the TextView. setActivated stores the item and sets dirty bit 0x1, and
 * invalidateAll resets the flags to 0x2; both request a rebind. executeBindings later reads and
 * clears the flags under the object's lock, and updates the text only when bit 0x1 or 0x2 is set.
 * The flags start at -1, so every bit counts as dirty until the constructor's invalidateAll runs.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.activated.HeaderItem;

public class ActivatedOfferBinding extends ActivatedOffersHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    private final FrameLayout container;
    private final TextView amountText;
    /**
     * Bit 0x1 marks a newly set HeaderItem and bit 0x2 marks a full invalidate. Every read and
     * write after construction happens inside synchronized (this).
     */
    private long dirtyFlags = -1;

    public ActivatedOfferBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 2-entry array: index 0 is the FrameLayout and index 1
        // the TextView, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ActivatedOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        // Clears the view tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first executeBindings write the text even if setActivated is
        // never called; with no item, the text is set to null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            // Only BindingIds.viewModel, the id the activated-offers adapter binds every row
            // with, is accepted. A value that is not a HeaderItem throws ClassCastException.
            setActivated((HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivated(HeaderItem Activated) {

        // The field is declared in ActivatedOffersHeaderBinding, so getActivated returns this
        // value.
        this.activated = Activated;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no change to
        // react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeaderItem activated = this.activated;
        // Either flag 0x1 (new item) or 0x2 (invalidate) makes flags & 0x3 nonzero, so the title
        // is read. A null item yields a null title, which clears the TextView.
        Spanned data = (dirtyFlags & 0x3L) != 0
                ? (activated == null ? null : activated.getSpannedTitle()) : null;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, data);
        }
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
}

/*
 * Binds one IngredientItem to a row of three text views inside a ConstraintLayout. setAmount or
 * setVariable stores the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either call
 * schedules a rebind. executeBindings then takes and clears the bits under the lock. It copies the
 * item's quantity text, display name and note into the views and passes hasNote to the visibility
 * of the note view. No observer is registered on the item, so changes inside it only show after
 * setAmount is called again.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.BR;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.adapter.IngredientItem;

public class AmountBinding extends AmountBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag are found by id and stored at these indexes of
        // the six-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_guideline, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    public AmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate the bound views.
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value that is not an IngredientItem throws ClassCastException here, while an
            // unknown id returns false instead.
            setAmount((IngredientItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(IngredientItem amount) {
        this.mAmount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable (the local field count is 0), so there are no field
        // changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so bits that another thread sets after
            // this point start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountNote = null;
        java.lang.String amountDisplayName = null;
        java.lang.String amountQuantityText = null;
        boolean amountHasNote = false;
        IngredientItem amount = mAmount;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the strings stay null and hasNote stays false, so every text is
                // cleared and the note view gets false.
                if (amount != null) {
                    amountDisplayName = amount.getDisplayName();
                    amountHasNote = amount.hasNote();
                    amountQuantityText = amount.getQuantityText();
                    amountNote = amount.getNote();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, amountQuantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, amountDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, amountNote);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.unitText, amountHasNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

/*
 * Binds four values, the quantity flag, stock flag, quantity text and selected flag, onto a
 * quantity stepper's views. Each setter stores its value, sets one bit in dirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits, unboxes the flags with null treated as
 * false, and touches only the views whose masks match. No observable objects are registered, so
 * changes arrive only through the setters or setVariable.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;

public class QuantityStepperBinding extends ProductQuantityBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts definedLayouts;
    private static final android.util.SparseIntArray includedViews;

    static {
        // There are no included layouts. The remove and add views are mapped by their ids into
        // slots 4 and 5.
        definedLayouts = null;
        includedViews = new android.util.SparseIntArray();
        includedViews.put(R.id.quantity_remove, 4);
        includedViews.put(R.id.quantity_add, 5);
    }


    private long dirtyFlags = -1;

    public QuantityStepperBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, definedLayouts, includedViews));
    }


    /**
     * Local field count 0: nothing here is observed, which is why onFieldChange always returns
     * false.
     */
    private QuantityStepperBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) views[0]
                , (android.widget.ImageView) views[2]
                , (android.widget.ImageView) views[5]
                , (android.widget.ImageView) views[4]
                , (android.widget.TextView) views[3]
                , (android.widget.TextView) views[1]
                );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10. Each view mask contains it, so the next pass rewrites every view
            // from the current values.
            dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.quantityFlag == variableId) {
            setQuantityFlag((java.lang.Boolean) variable);
        }
        else if (BR.stockFlag == variableId) {
            setStockFlag((java.lang.Boolean) variable);
        }
        else if (BR.quantityText == variableId) {
            setQuantityText((java.lang.String) variable);
        }
        else if (BR.selectedFlag == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantityFlag(java.lang.Boolean QuantityFlag) {
        // Worked case: true sets 0x1. Only the 0x11 blocks match, so the pass passes false to
        // setVisible for minusIcon and leaves the other views alone.
        this.quantityFlag = QuantityFlag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quantityFlag);
        super.requestRebind();
    }
    @Override
    public void setStockFlag(java.lang.Boolean StockFlag) {
        this.stockFlag = StockFlag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stockFlag);
        super.requestRebind();
    }
    @Override
    public void setQuantityText(java.lang.String QuantityText) {
        this.quantityText = QuantityText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quantityText);
        super.requestRebind();
    }
    @Override
    public void setSelectedFlag(java.lang.Boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedFlag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Boolean quantityFlag = this.quantityFlag;
        java.lang.Boolean stockFlag = this.stockFlag;
        java.lang.String quantityText = this.quantityText;
        java.lang.Boolean selectedFlag = this.selectedFlag;
        // These false defaults never reach a view: each value is computed and used under the same
        // mask, so when a block is skipped its view is not touched either.
        boolean quantityFlagSafeUnbox = false;
        boolean stockFlagSafeUnbox = false;
        boolean selectedFlagJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x11L) != 0) {


            // safeUnbox turns a null Boolean into false, so a null quantity flag makes setVisible
            // receive true for the remove icon through the negation below.
            quantityFlagSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(quantityFlag);
        }
        if ((dirtyFlags & 0x12L) != 0) {


            stockFlagSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stockFlag);
        }
        if ((dirtyFlags & 0x18L) != 0) {


            selectedFlagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(selectedFlag);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The flag hides the remove button (it was bound to the root, which hid the whole control).
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.minusIcon, !quantityFlagSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.iconView, selectedFlagJavaLangBooleanFalse);
        }
        // The same quantity text is written to both the count and the label views.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, quantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, quantityText);
        }
        // A null stock flag unboxes to false, so the count text is passed false even in a pass
        // that has just set its text above.
        if ((dirtyFlags & 0x12L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.countText, stockFlagSafeUnbox);
        }
    }
}

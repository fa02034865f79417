/*
 * Concrete binding for a month bar. It stores a BonusByMonthData and, on each rebind, pushes the
 * item's amount and amount text into the money view, its percent into the bar's layout bias, and
 * its month label into the label view. A newly set item (bit 0x1) and a full invalidation (bit
 * 0x2) both trigger the one update block, so all four values are written together.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.BR;
import dk.meldenia.coopplus.bonus.R;

public class BonusByMonthItemBindingImpl extends BonusByMonthItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bars container has no binding expression of its own, so it is located by its
        // resource id and placed in slot 4 rather than through a tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bars_container, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public BonusByMonthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root container at 0, then label 1, bar 2, amount 3, and the bars
        // container 4 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BonusByMonthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.amountView.setTag(null);
        this.barView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Flags a full rebind, so if no item has been set yet the first pass writes defaults:
        // amount 0, null symbol, bias 0 and null label.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Month data arrives under BR.viewModel, as in the category row; a value of the wrong type
        // for that id fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setMonthBonus((dk.meldenia.coopplus.bonus.overview.items.BonusByMonthData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMonthBonus(dk.meldenia.coopplus.bonus.overview.items.BonusByMonthData MonthBonus) {
        this.monthBonus = MonthBonus;
        synchronized(this) {
            // ORed in so a pending full-invalidate bit survives; notifyPropertyChanged then tells
            // observers of this binding before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and reset under the lock, so a setMonthBonus that races this pass
        // re-dirties the binding and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelViewBonusMonth = null;
        java.lang.String amountViewSymbol = null;
        float monthBonusBarValue = 0f;
        float amountViewAmountMonthBonusCashback = 0;
        dk.meldenia.coopplus.bonus.overview.items.BonusByMonthData monthBonus = this.monthBonus;

        if ((dirtyFlags & 0x3L) != 0) {



                // The text from getAmountText becomes the money view's symbol, and getPercent
                // feeds the bar value.
                if (monthBonus != null) {
                    // read monthBonus.symbol
                    amountViewSymbol = monthBonus.getAmountText();
                    // read monthBonus.barValue
                    monthBonusBarValue = monthBonus.getPercent();
                    // read monthBonus.month
                    labelViewBonusMonth = monthBonus.getMonthLabel();
                    // read monthBonus.cashback
                    amountViewAmountMonthBonusCashback = monthBonus.getAmount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.amountView.setAmount(amountViewAmountMonthBonusCashback);
            this.amountView.setSymbol(amountViewSymbol);
            // A null item leaves the bias at 0f.
            dk.meldenia.coopplus.bonus.BonusViewBinder.setLayoutBias(this.barView, monthBonusBarValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewBonusMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthBonus
        flag 1 (0x2L): null
    flag mapping end*/
}

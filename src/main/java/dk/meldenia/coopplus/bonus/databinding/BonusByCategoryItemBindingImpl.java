/*
 * Concrete binding for a category row. It stores a BonusByCategoryData, marks itself dirty and, on
 * the next rebind, copies the item's name, percent text and position into the name view, the
 * subtitle view and the colour swatch's tint. Two dirty bits drive it, one for a newly set item
 * and one for a full invalidation. Both lead to the same single update pass, so all three row
 * views are refreshed together.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.BR;

public class BonusByCategoryItemBindingImpl extends BonusByCategoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView nameView;

    public BonusByCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root layout has four tagged views, slots 0 to 3, which the private constructor
        // unpacks: container 0, swatch 1, name 2, subtitle 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BonusByCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are mapped, so the lookup tags don't stay on the views.
        this.colorView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so a row that never gets data still
        // has its views reset to empty text and tint 0.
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
        // The item arrives under the variable id BR.viewModel; any other id is rejected with false
        // so the caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setCategoryBonus((dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryBonus(dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryData CategoryBonus) {
        this.categoryBonus = CategoryBonus;
        synchronized(this) {
            // Bit 0x1 records that the item changed; it is ORed in so a pending full invalidation
            // (0x2) isn't lost.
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
        // Dirty bits are read and cleared under the same lock the setters use, so a change
        // arriving during the pass sets fresh bits and schedules another pass instead of being
        // dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleViewBonusPercentText = null;
        int categoryBonusColor = 0;
        dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryData categoryBonus = this.categoryBonus;
        java.lang.String nameViewBonusCategory = null;

        // 0x3 covers both bits, so a new item and a full invalidation take the same path. With a
        // null item the locals keep their defaults: null texts and colour 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (categoryBonus != null) {
                    // read categoryBonus.categoryName
                    nameViewBonusCategory = categoryBonus.getName();
                    // read categoryBonus.percentText
                    subtitleViewBonusPercentText = categoryBonus.getPercentText();
                    // read categoryBonus.color
                    categoryBonusColor = categoryBonus.getPosition();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The value passed as the swatch's tint argument is the item's position.
            dk.meldenia.coopplus.bonus.BonusViewBinder.applyAlternateTint(this.colorView, categoryBonusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameViewBonusCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewBonusPercentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryBonus
        flag 1 (0x2L): null
    flag mapping end*/
}

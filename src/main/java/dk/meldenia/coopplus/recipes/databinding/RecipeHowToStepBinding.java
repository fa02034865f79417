/*
 * Binds one HowToItem to a step row, writing its number text to titleView and its text to
 * subtitleView. setStep or setVariable stores the item and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings copies both strings whenever either bit is set. The item is not
 * observed, so changes inside it appear only after setStep is called again.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.BR;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.adapter.HowToItem;

public class RecipeHowToStepBinding extends RecipeStepBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The number container, the guideline and the separator carry ids rather than binding
        // tags, so they are found by id at indexes 3 to 5 of the six-slot array.
        sViewsWithIds.put(R.id.how_to_step_number_container, 3);
        sViewsWithIds.put(R.id.how_to_guideline, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    public RecipeHowToStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecipeHowToStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes both texts.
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
            // A value that is not a HowToItem throws ClassCastException. Unknown ids return false,
            // so the caller knows the variable is not part of this layout.
            setStep((HowToItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStep(HowToItem step) {
        this.mStepInfo = step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the bits under the lock, so a setStep from another thread after this
        // point triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HowToItem step = mStepInfo;
        java.lang.String stepDescription = null;
        java.lang.String stepNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null step leaves both strings null, which clears the two text views.
                if (step != null) {
                    stepDescription = step.getText();
                    stepNumber = step.getNumberText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stepNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, stepDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

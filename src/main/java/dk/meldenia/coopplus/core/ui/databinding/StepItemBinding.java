/*
 * Data binding for a wizard step card that wires up views but binds no variables. The public
 * constructor maps the root views into five slots, and the private constructor hands those slots
 * to the superclass as the card root and the number, title, description and icon views. With no
 * variables to bind, executeBindings only clears the dirty flag and setVariable accepts any id.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.R;

public class StepItemBinding extends dk.meldenia.coopplus.core.ui.databinding.ViewWizardStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are step_number 1, step_title 2, step_description 3 and step_icon 4. Slot 0
     * holds the root card, so mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.step_number, 1);
        sViewsWithIds.put(R.id.step_title, 2);
        sViewsWithIds.put(R.id.step_description, 3);
        sViewsWithIds.put(R.id.step_icon, 4);
    }

    public StepItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private StepItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast must match the view in that slot: 0 is the CardView, 1, 2 and 3 are TextViews
        // and 4 is the ImageView.
        super(bindingComponent, roots[0], 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The card's tag is cleared first, and then the roots are tagged with this binding so the
        // framework can find the binding from its view.
        this.cardRoot.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this reports true until the first
            // executeBindings resets it to 0. After that, only invalidateAll sets it again, to 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}

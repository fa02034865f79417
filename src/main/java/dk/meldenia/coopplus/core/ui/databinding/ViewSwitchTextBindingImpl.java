/*
 * Concrete binding for the switch-with-text layout, where the single checked variable drives the
 * switch and the visibility of the two text views. setChecked and setVariable store the value and
 * set bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * instance lock before applying the value. A null value is treated as false through safeUnbox.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.UiConstants;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ViewSwitchTextBindingImpl extends ViewSwitchTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no id lookups: the three views come from slots 0-2, hence the count of 3 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the flags with 0x2.
     */
    private long dirtyFlags = -1L;

    public ViewSwitchTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent
                , roots
                , ViewDataBinding.mapBindings(bindingComponent
                        , roots, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setChecked(Boolean checked) {
        // Bit 0x1 marks checked as changed. invalidateAll uses 0x2, and executeBindings reacts to either bit.
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UiConstants.checkedFieldId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.checked;
        boolean checkedZero = false;
        boolean subtitleViewVisible = false;

        // Mask 0x3 covers both a setChecked change (0x1) and a full rebind from invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false. Example: checked null or false gives checkedZero false
            // and subtitleViewVisible true, and checked true gives the reverse.
            checkedZero = ViewDataBinding.safeUnbox(checked);

            subtitleViewVisible = ViewDataBinding.safeUnbox(!checkedZero);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title receives checkedZero and the subtitle its inverse, so the two text views
            // always get opposite values.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, checkedZero);
            ViewUtils.setVisible(this.titleText, checkedZero);
            ViewUtils.setVisible(this.subtitleText, subtitleViewVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only checkedFieldId is handled, and a non-Boolean value for it throws
        // ClassCastException. Any other id returns false, telling the caller the variable was not
        // set.
        if (UiConstants.checkedFieldId == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so only setChecked triggers rebinds.
        return false;
    }

    private ViewSwitchTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (Switch) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // These views are held in fields now, so their tags are cleared before setRootTag runs on
        // the roots.
        this.toggle.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);

        // The first pass runs while checked is still null, so the switch is set unchecked and the
        // subtitle receives true.
        invalidateAll();
    }
}

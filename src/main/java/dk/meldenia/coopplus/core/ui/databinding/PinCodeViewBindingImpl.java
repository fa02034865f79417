/*
 * Concrete binding for the pin code layout. It locates its views, keeps four dot text views
 * private, and on each binding pass sets the same mask character on all four. Its only state is a
 * dirty bit, set by invalidateAll and consumed by executeBindings, both guarded by the instance
 * lock. The layout has no variables or observable fields, so every pass runs that one fixed step.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import dk.meldenia.coopplus.core.ui.R;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class PinCodeViewBindingImpl extends PinCodeViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. The keypad keys take slots 8 to 19 and are
     * found by id. Slots 0 to 7 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pin_keypad_1, 8);
        sViewsWithIds.put(R.id.pin_keypad_2, 9);
        sViewsWithIds.put(R.id.pin_keypad_3, 10);
        sViewsWithIds.put(R.id.pin_keypad_4, 11);
        sViewsWithIds.put(R.id.pin_keypad_5, 12);
        sViewsWithIds.put(R.id.pin_keypad_6, 13);
        sViewsWithIds.put(R.id.pin_keypad_7, 14);
        sViewsWithIds.put(R.id.pin_keypad_8, 15);
        sViewsWithIds.put(R.id.pin_keypad_9, 16);
        sViewsWithIds.put(R.id.pin_keypad_empty, 17);
        sViewsWithIds.put(R.id.pin_keypad_0, 18);
        sViewsWithIds.put(R.id.pin_keypad_delete, 19);
    }

    private final TextView dot1;
    private final TextView dot2;
    private final TextView dot3;
    private final TextView dot4;

    /**
     * -1 sets every bit, so executeBindings's bit-1 test passes even before invalidateAll has run.
     */
    private long dirtyFlags = -1L;

    public PinCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 20 is the total slot count, one more than the highest slot index used below, which is
        // 19.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }

    private PinCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The argument order must match the PinCodeViewBinding constructor. pinKeypad0 is slot 18
        // because R.id.pin_keypad_0 maps there. titleText is slot 1 and subtitleText is slot 0.
        super(bindingComponent, roots[0], 0
                , (GridLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (ImageView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[0]
        );
        // These views are now held in fields, so their tags are cleared one by one before
        // setRootTag runs on the roots.
        this.keypadGrid.setTag(null);
        this.dot1 = (TextView) bindings[3];
        this.dot1.setTag(null);
        this.dot2 = (TextView) bindings[4];
        this.dot2.setTag(null);
        this.dot3 = (TextView) bindings[5];
        this.dot3.setTag(null);
        this.dot4 = (TextView) bindings[6];
        this.dot4.setTag(null);
        this.pinContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);

        // invalidateAll sets dirtyFlags to 1, the only bit executeBindings checks, so the next executeBindings pass applies the mask
        // characters.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, and the views are touched outside it. An
        // invalidateAll that arrives in between sets the bit again, so the next pass handles it
        // instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 1, so 1 & 1 is nonzero and the dots are set. A
        // later pass with no new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 1) != 0) {

            ViewUtils.setMaskCharacter(this.dot1, '\u2b24');

            ViewUtils.setMaskCharacter(this.dot2, '\u2b24');

            ViewUtils.setMaskCharacter(this.dot3, '\u2b24');

            ViewUtils.setMaskCharacter(this.dot4, '\u2b24');
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it inline here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is reported as handled and the value is
        // ignored.
        boolean varSet = true;
        return varSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so no field change can trigger a
        // rebind.
        return false;
    }

}

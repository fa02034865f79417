/*
 * Binds a label and two checkboxes to seven nullable variables. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose bit, or the full-rebind bit 128, is set. The checkboxes work
 * both ways: their inverse listeners write the checked state back through the setters, which
 * dirties the matching bit again. invalidateAll has to run once, as the constructor does, because
 * only bit 128 attaches the listeners and the link movement method.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ChoiceBinding extends ChoiceBindingBase {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings gets no id-to-slot table for this layout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    /**
     * Runs when the first box's checked state changes. It reads the box and pushes the value
     * through setFirstChecked, which sets bit 64 and schedules a rebind that writes the same state
     * back to the box.
     */
    private InverseBindingListener firstClickListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean checked = ChoiceBinding.this.firstCheckBox.isChecked();
            Boolean oldValue = ChoiceBinding.this.firstChecked;
            if (ChoiceBinding.this != null) {
                ChoiceBinding.this.setFirstChecked(Boolean.valueOf(checked));
            }
        }
    };

    /**
     * Same as firstClickListener, but for the second box, going through setSecondChecked and bit
     * 8.
     */
    private InverseBindingListener secondClickListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean checked = ChoiceBinding.this.secondCheckBox.isChecked();
            Boolean oldValue = ChoiceBinding.this.secondChecked;
            if (ChoiceBinding.this != null) {
                ChoiceBinding.this.setSecondChecked(Boolean.valueOf(checked));
            }
        }
    };

    /**
     * Bits: 1 label, 2 secondTextRes, 4 secondHidden, 8 secondChecked, 16 firstTextRes, 32
     * firstHidden, 64 firstChecked, 128 full rebind. Every bit is set until the constructor's
     * invalidateAll replaces the value with 128.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated views into a four-slot array (0 root, 1 label, 2 first box, 3 second box)
     * and hands it to the private constructor.
     */
    public ChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFirstChecked(@Nullable Boolean firstChecked) {
        this.firstChecked = firstChecked;
        // The flag update is locked because executeBindings reads and clears the same field under
        // this lock; the rebind request stays outside it.
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(FoodCodes.firstChecked);
        super.requestRebind();
    }

    @Override
    public void setFirstTextRes(@Nullable Integer firstTextRes) {
        this.firstTextRes = firstTextRes;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(FoodCodes.firstTextRes);
        super.requestRebind();
    }

    @Override
    public void setSecondChecked(@Nullable Boolean secondChecked) {
        this.secondChecked = secondChecked;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(FoodCodes.secondChecked);
        super.requestRebind();
    }

    @Override
    public void setSecondTextRes(@Nullable Integer secondTextRes) {
        this.secondTextRes = secondTextRes;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(FoodCodes.secondTextRes);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(FoodCodes.label);
        super.requestRebind();
    }

    @Override
    public void setFirstHidden(@Nullable Boolean firstHidden) {
        this.firstHidden = firstHidden;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(FoodCodes.firstHidden);
        super.requestRebind();
    }

    public void setSecondHidden(@Nullable Boolean secondHidden) {
        this.secondHidden = secondHidden;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(FoodCodes.secondHidden);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and resets them under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mLabel = this.label;
        Integer mSecondTextRes = this.secondTextRes;
        Boolean mSecondHidden = this.secondHidden;
        Boolean mSecondChecked = this.secondChecked;
        Integer mFirstTextRes = this.firstTextRes;
        Boolean mFirstHidden = this.firstHidden;
        Boolean mFirstChecked = this.firstChecked;
        int secondTextResInt = 0;
        boolean secondHiddenNot = false;
        boolean secondCheckedInner = false;
        int firstTextResInt = 0;
        boolean firstHiddenSafe = false;
        boolean firstCheckedSafe = false;
        // Each mask pairs one variable's bit with 128, for example 130 = 128 | 2, so a value is
        // recomputed when that variable changed or on a full rebind. safeUnbox turns null into 0
        // or false.
        if ((dirtyFlags & 130L) != 0L) {
            secondTextResInt = safeUnbox(mSecondTextRes);
        }
        if ((dirtyFlags & 132L) != 0L) {
            // Hidden is inverted into a visibility flag: null or false gives true, and true gives
            // false.
            secondHiddenNot = safeUnbox(Boolean.valueOf(!safeUnbox(mSecondHidden)));
        }
        if ((dirtyFlags & 136L) != 0L) {
            secondCheckedInner = safeUnbox(mSecondChecked);
        }
        if ((dirtyFlags & 144L) != 0L) {
            firstTextResInt = safeUnbox(mFirstTextRes);
        }
        if ((dirtyFlags & 160L) != 0L) {
            firstHiddenSafe = safeUnbox(Boolean.valueOf(!safeUnbox(mFirstHidden)));
        }
        if ((dirtyFlags & 192L) != 0L) {
            firstCheckedSafe = safeUnbox(mFirstChecked);
        }
        if ((dirtyFlags & 192L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, firstCheckedSafe);
        }
        if ((dirtyFlags & 160L) != 0L) {
            ViewUtils.setVisible(this.firstCheckBox, firstHiddenSafe);
        }
        // Only a full rebind attaches the movement method and the inverse listeners, so they are
        // not reattached on every checked-state change.
        if ((dirtyFlags & 128L) != 0L) {
            this.firstCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstClickListener);
            this.secondCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondClickListener);
        }
        if ((dirtyFlags & 144L) != 0L) {
            ViewUtils.setTextResource(this.firstCheckBox, firstTextResInt);
        }
        if ((dirtyFlags & 136L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondCheckedInner);
        }
        if ((dirtyFlags & 132L) != 0L) {
            ViewUtils.setVisible(this.secondCheckBox, secondHiddenNot);
        }
        if ((dirtyFlags & 130L) != 0L) {
            ViewUtils.setTextResource(this.secondCheckBox, secondTextResInt);
        }
        // Example: setLabel alone gives flags 1, so only this block runs, because 1 & 129 is
        // nonzero and no other mask shares bit 1.
        if ((dirtyFlags & 129L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, mLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 128 alone matches every mask in
            // executeBindings, since each of them includes 128.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (FoodCodes.label == variableId) {
            setLabel((String) variable);
        } else if (FoodCodes.secondTextRes == variableId) {
            setSecondTextRes((Integer) variable);
        } else if (FoodCodes.secondHidden == variableId) {
            setSecondHidden((Boolean) variable);
        } else if (FoodCodes.secondChecked == variableId) {
            setSecondChecked((Boolean) variable);
        } else if (FoodCodes.firstTextRes == variableId) {
            setFirstTextRes((Integer) variable);
        } else if (FoodCodes.firstHidden == variableId) {
            setFirstHidden((Boolean) variable);
        } else if (FoodCodes.firstChecked == variableId) {
            setFirstChecked((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    private ChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because none of the variables is an observable that needs
        // registration.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (CheckBox) bindings[3], (TextView) bindings[1]);
        // Clears the tags that mapBindings used to find the views, then ties the binding to the
        // root and schedules the first full bind.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

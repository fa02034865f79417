/*
 * Binds a ServingsViewModel to the servings layout. Property changes set bits in mDirtyFlags, and
 * executeBindings re-reads only the flagged properties to update the people text and its colour.
 * The close and back buttons send their clicks through PositionClickListener into onItemClick,
 * which calls the view model's decrement or increment. Every read and write of the flags happens
 * under the instance lock.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;
import dk.meldenia.coopplus.recipes.ui.details.ServingsViewModel;

public class RecipePeopleBindingImpl extends RecipePeopleBinding implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 4, the people_text_bg view, is found by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 1 whole view model, 2 peopleText, 4 errorColor, 8 full rebind. The value is -1 until
     * the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.people_text_bg, 4);
    }

    public RecipePeopleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecipePeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order fixes the slots: 0 root layout, 1 close button, 2 people text, 3 back
        // button, 4 text background. The single observable slot holds the view model.
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (ImageButton) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[4], (ConstraintLayout) bindings[0]);
        this.closeButton.setTag(null);
        this.backButton.setTag(null);
        this.peopleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onItemClick switches on these source ids: 1 for the close button, 2 for the back button.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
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
            this.mDirtyFlags = 8;
        }
        // Bit 8 makes every binding run on the next pass, including the listener setup.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDetails((ServingsViewModel) object, fieldId);
    }

    /**
     * Maps a property id to its dirty bit and returns true so that a rebind is scheduled. Any
     * other id returns false and changes nothing.
     */
    private boolean onChangeDetails(ServingsViewModel Details, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingIds.peopleText) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BindingIds.errorColor) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(ServingsViewModel details) {
        // Moves the slot-0 observation to the new view model; a null view model is simply not
        // observed.
        updateRegistration(0, details);
        this.viewModel = details;
        synchronized (this) {
            // Bit 1 falls inside both masks below, so a new view model refreshes the text and the
            // colour together.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String peopleText = null;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes that arrive during the
            // pass set bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServingsViewModel Details = this.viewModel;
        int detailserrorColor = 0;
        // Mask 13 is 8|4|1 for the colour and mask 11 is 8|2|1 for the text. Example: a peopleText
        // change leaves the flags at 2, so 2 & 11 rebinds the text while 2 & 13 is 0 and the
        // colour is left alone. With a null view model the text binds as null and the colour as 0.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0 && Details != null) {
                detailserrorColor = Details.getErrorColor();
            }
            if ((dirtyFlags & 11) != 0 && Details != null) {
                peopleText = Details.getPeopleText();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            // Set only on a full rebind. The callbacks read viewModel at click time, so a new view
            // model needs no new listeners.
            this.closeButton.setOnClickListener(this.mCallback1);
            this.backButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.peopleText, peopleText);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewUtils.setTextColorFromResource(this.peopleText, detailserrorColor);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean detailsdecrementPeople = false;
        ServingsViewModel detailsincrementPeople;
        switch (sourceId) {
            case 1:
                detailsincrementPeople = this.viewModel;
                if (detailsincrementPeople != null) {
                    detailsdecrementPeople = true;
                }
                if (detailsdecrementPeople) {
                    detailsincrementPeople.decrementPeople();
                    return;
                }
                return;
            case 2:
                detailsincrementPeople = this.viewModel;
                if (detailsincrementPeople != null) {
                    detailsdecrementPeople = true;
                }
                if (detailsdecrementPeople) {
                    detailsincrementPeople.incrementPeople();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((ServingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

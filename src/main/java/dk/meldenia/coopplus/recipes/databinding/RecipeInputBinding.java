/*
 * Binds a nullable Boolean searching flag to a search bar with a search icon, a close icon and a
 * text field. setSearching stores the flag, sets dirty bit 0x1 and notifies BR.searching, and
 * invalidateAll sets 0x2. executeBindings unboxes the flag and hands the same value to
 * ViewUtils.setInvisible for the close icon and to ViewUtils.setVisible for the search icon. The
 * text field is only located, never bound by this class.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.recipes.BR;
import dk.meldenia.coopplus.recipes.R;

public class RecipeInputBinding extends SearchBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The input field has an id and no binding tag, so it is found by id at index 3 and its
        // tag is not cleared below.
        sViewsWithIds.put(R.id.input_field, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public RecipeInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecipeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the icons are set on the first pass
        // even before setSearching is called.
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
        if (BR.searching == variableId) {
            // A value that is not a Boolean throws ClassCastException; a null value is accepted
            // and later treated as false.
            setSearching((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearching(Boolean searching) {
        this.mSearching = searching;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searching);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean searching = mSearching;
        boolean value = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag behaves like not
                // searching.
                value = ViewDataBinding.safeUnbox(searching);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setInvisible(this.closeIcon, value);
            ViewUtils.setVisible(this.searchIcon, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searching
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

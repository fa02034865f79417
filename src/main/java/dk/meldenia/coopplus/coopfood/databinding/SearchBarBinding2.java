/*
 * Shows or hides the active-search icon of a search bar from one nullable Boolean variable,
 * searchActive. The input field and the search icon are located by view id through VIEW_ID_MAP
 * rather than by binding tags, and they get no bound values. setSearchActive sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings reacts to either bit by updating the icon's visibility.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class SearchBarBinding2 extends SearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        // Slots 2 and 3 are filled by looking up these ids. Slot 0 is the root layout and slot 1
        // the active icon, and the constructor clears the tags of both.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.search, 2);
        VIEW_ID_MAP.put(R.id.input_field, 3);
    }

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[2]);

        // Only the active icon and the root layout have their tags cleared, and the id-mapped
        // search icon and input field are left as they are.
        this.searchActiveIcon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSearchActive(Boolean searchActive) {
        // Stored without observation. A null value is allowed and is read as false when bound.
        this.mSearchActive = searchActive;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(dk.meldenia.coopplus.coopfood.BR.searchActive);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.coopfood.BR.searchActive == variableId) {
            setSearchActive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean searchActive = this.mSearchActive;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchActive = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so setSearchActive(null) hides the icon
            // instead of failing on unboxing.
            androidxDatabindingViewDataBindingSafeUnboxSearchActive = ViewDataBinding.safeUnbox(searchActive);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.setVisible(this.searchActiveIcon, androidxDatabindingViewDataBindingSafeUnboxSearchActive);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 over the initial -1. Because 0x3 covers 0x2, the first pass applies the
            // current value, which is false if nothing was set yet.
            dirtyFlags = 0x2L;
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
}

/*
 * Binds a MenuHeaderRow to the more_menu_header layout by setting the title text from the model's
 * itemId. setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and writes the text only when a bit is
 * set.
 */
package dk.meldenia.coopplus.moremenu.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.base.BindingIds;
import dk.meldenia.coopplus.moremenu.base.adapter.MenuHeaderRow;

public class MoreMenuHeaderBindingImpl extends MoreMenuHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout headerContainer;
    private final TextView titleView;

    public MoreMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two tagged views into a two-slot array: index 0 is the
        // root FrameLayout and index 1 is the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MoreMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.headerContainer = (FrameLayout) bindings[0];
        // The layout tags are needed only by mapBindings, so they are cleared here; setRootTag
        // then attaches this binding to the root view.
        this.headerContainer.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs: the initial -1 and any pending 0x1 both collapse to
            // the full-rebind bit, which the 0x3 mask in executeBindings still covers.
            mDirtyFlags = 2L;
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
        if (BindingIds.modelId == variableId) {
            setModel((MenuHeaderRow) variable);
        }
        else {
            // Unknown variable ids return false, so the caller knows this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MenuHeaderRow Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.modelId);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setModel that arrives during
            // binding sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelItemId = 0;
        MenuHeaderRow model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, modelItemId keeps its default of 0.
                if (model != null) {
                    // read model.itemId
                    modelItemId = model.getItemId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setText(modelItemId);
        }
    }
}

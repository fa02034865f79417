/*
 * Binds one stamps list row. An item view model supplies a string resource id and two strings,
 * which are written into three TextViews. setItem or setVariable stores the model, sets a dirty
 * bit and requests a rebind. executeBindings later snapshots the bits, reads the model once and
 * pushes the values to the views. Changes inside the model are not observed, so a new value
 * reaches the row only when the model is set again.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.stamps.BR;
import dk.meldenia.coopplus.stamps.list.StampsListViewModel;

public class StampsListItemBindingImpl extends dk.meldenia.coopplus.stamps.databinding.StampsListItemBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds just the four views that carry
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView countView;
    @NonNull
    private final android.widget.TextView subtitleView;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    public StampsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout followed by the title, count and subtitle views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StampsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been located, so the views' tags are free
        // again.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[2];
        this.countView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind uses bit 0x2, which is separate from the model bit 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, telling the caller that
        // the variable was not applied.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under the
            // viewModel id.
            setItem((StampsListViewModel.StampsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable StampsListViewModel.StampsListItemViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            // OR keeps any pending full rebind. Example: flags are 0x2 after construction, and
            // setItem before the first pass makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own viewModel property are told that it changed.
        notifyPropertyChanged(BR.viewModel);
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
            // Flags are copied and cleared under the lock, so a setItem that arrives during
            // binding marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountRes = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        StampsListViewModel.StampsListItemViewModel viewModel = this.viewModel;

        // The 0x3 mask covers both the model bit and the full-rebind bit, so either one refreshes
        // all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay in place: resource id 0 and two null
                // strings.
                if (viewModel != null) {
                    // read viewModel.getCountRes()
                    viewModelCountRes = viewModel.getTypeRes();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getAmountText();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getCreatedText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // The count view receives a string resource id, so its text is looked up in resources
            // rather than shown as a number.
            this.countView.setText(viewModelCountRes);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
}

/*
 * Binds a FavoritesViewModel to a list screen. The view model's change callbacks set dirty bits,
 * and executeBindings re-reads only the flagged properties to refill the RecyclerView and fade the
 * list container. The adapter and grid decoration are installed only on a full rebind, which the
 * constructor triggers through invalidateAll. Within a pass that setup runs before setItems.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.adapter.RecipeItem;
import dk.meldenia.coopplus.recipes.adapter.RecipesListAdapter;
import dk.meldenia.coopplus.recipes.favorites.FavoritesViewModel;

import java.util.List;

/**
 * Dirty bits: 1 whole view model, 2 items, 4 hasNoItems, 8 full rebind. Mask 11 is 8|2|1 (items), 13
 * is 8|4|1 (hasNoItems visibility).
 */
public class RecipesListBindingImpl extends RecipesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The two empty-result text ids fill slots 3 and 4, so mapBindings finds those views by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout emptyStateLayout;
    private final LinearLayout listContainer;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_result_text_title, 3);
        sViewsWithIds.put(R.id.empty_result_text, 4);
    }

    public RecipesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecipesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order fixes the slots: 0 empty-state root, 1 RecyclerView, 2 list container, 3
        // and 4 the empty-result texts. The single observable slot holds the view model.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.emptyStateLayout = (ConstraintLayout) bindings[0];
        this.emptyStateLayout.setTag(null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        setRootTag(root);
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and only by setViewModel.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((FavoritesViewModel) object, fieldId);
    }

    /**
     * Returns true and sets the matching bit for all, items or hasNoItems. Any other property
     * returns false and schedules nothing.
     */
    private boolean onChangeViewModel(FavoritesViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingIds.items) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BindingIds.hasNoItems) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    public void setViewModel(FavoritesViewModel viewModel) {
        // Moves observation to the new view model; a null view model is simply no longer observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 lies in both masks, so replacing the view model refreshes the items and the
            // container visibility together.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<RecipeItem> items = null;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what bind when the view model is null: no item list and hasNoItems
        // false.
        boolean hasNoItems = false;
        FavoritesViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            // Example: a hasNoItems change leaves the flags at 4. 4 & 13 is nonzero, so the flag
            // is read and the fade runs, while 4 & 11 is 0, so the list is not reset.
            if (!((dirtyFlags & 13) == 0 || viewModel == null)) {
                hasNoItems = viewModel.getHasNoItems();
            }
            if (!((dirtyFlags & 11) == 0 || viewModel == null)) {
                items = viewModel.getItems();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            // Each full rebind creates a fresh adapter and configures the RecyclerView before the
            // items are set further down in the same pass.
            this.recyclerView.setAdapter(RecipesListAdapter.create());
            RecyclerViewUtils.configure(this.recyclerView, Boolean.TRUE, GridSpacingItemDecoration.create(2, 8), null);
        }
        if ((dirtyFlags & 11) != 0) {
            RecyclerViewUtils.setItems(this.recyclerView, items);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewUtils.fadeInVisible(this.listContainer, hasNoItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((FavoritesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

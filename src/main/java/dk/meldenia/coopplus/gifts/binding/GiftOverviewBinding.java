/*
 * Binds a RewardListViewModel to a reward list screen made of a loading view, a title that shows
 * when the list is empty, and a RecyclerView fed with the model's items. Both setViewModel and the
 * model's property callbacks only set bits in mDirtyFlags. executeBindings later takes a snapshot
 * of those bits and updates just the views whose masks match. The adapter is installed only on a
 * full invalidation, and the constructor triggers one, so on the first pass the adapter is set
 * before items are pushed.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardItemAdapter;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardListViewModel;

import java.util.List;

public class GiftOverviewBinding extends GiftListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit set of pending work: 0x1 whole model, 0x2 inProgress, 0x4 items, 0x8 showEmptyState,
     * 0x10 full invalidation. It starts at -1 (all bits) until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public GiftOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 RecyclerView, 2 loading view, 3 title, 4 guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    private GiftOverviewBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel registers
        // the model in.
        super(bindingComponent, root, 1
                , (BubbleLoadView) bindings[2]
                , (TextView) bindings[3]
                , (Guideline) bindings[4]
                , (RecyclerView) bindings[1]
                );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.bubbleLoadView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues the first full bind; no model value reaches the views until executeBindings runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask tested in executeBindings
                // contains 0x10, so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.viewModel == variableId) {
            setViewModel((RewardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardListViewModel ViewModel) {
        // Moves observable slot 0 to the new model and drops the listener on the previous one;
        // passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.listViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so a new model refreshes the loading,
            // empty-state and item views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change, so no rebind
        // is requested.
        switch (localFieldId) {
        case 0 :
            return onViewModelFieldChanged((RewardListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(RewardListViewModel ViewModel, int fieldId) {
        // Each property id maps to its own dirty bit, and returning true makes the base class
        // schedule a rebind. An unknown property returns false and is ignored.
        if (fieldId == GiftBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.items) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.showEmptyState) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<io.brivafen.mvvm.recycler.DiffableItem> viewModelItems = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsEmpty = false;
        boolean viewModelIsNotLoading = false;
        RewardListViewModel viewModel = listViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means model, showEmptyState or full refresh. With a null model the empty flag
            // stays false and the title is hidden.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // read viewModel.isEmpty
                viewModelIsEmpty = viewModel.isListEmpty();
            }
            // 0x13 means model, inProgress or full refresh. Loading and list visibility are always
            // opposite: inProgress true shows the loading view and hides the list, and a null
            // model leaves loading false, so the list shows.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isInProgress();
                }
                // read !viewModel.isLoading
                viewModelIsNotLoading = !viewModelIsLoading;
            }
            // 0x15 means model, items or full refresh; a null model pushes a null list.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewUtils.setVisible(this.bubbleLoadView, viewModelIsLoading);
            ViewUtils.setVisible(this.recyclerView, viewModelIsNotLoading);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setVisible(this.titleView, viewModelIsEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidation, so item changes reuse the adapter that is already
            // set.
            this.recyclerView.setAdapter(RewardItemAdapter.getInstance());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            RecyclerViewUtils.setItems(this.recyclerView, viewModelItems);
        }
    }
}

/*
 * Binds an observable StampCardOffersViewModel to a layout with a loading indicator, an
 * empty-state card and a RecyclerView of stamp card items. setViewModel registers the view model
 * in observable slot 0, and onFieldChange turns each notified property into a dirty bit.
 * executeBindings reads only the properties whose bits are on. It then switches between the empty
 * card and the list, shows the indicator while work is in progress, installs the adapter on a full
 * invalidation and hands the item list to the RecyclerView.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOfferAdapter;
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersViewModel;
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel;

import java.util.List;

public class OverviewListBinding extends OverviewSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone. All four slots come from binding tags: 0 the root, 1 the list,
     * 2 the empty card and 3 the indicator.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    private final MaterialCardView mboundView1;
    private final BubbleLoadView mboundView2;

    public OverviewListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OverviewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, and bindings[1] becomes
        // the superclass's recyclerView field.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BubbleLoadView) bindings[3];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 on its own is enough, because every mask below contains it and the adapter step
            // checks only that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((StampCardOffersViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(StampCardOffersViewModel ViewModel, int fieldId) {
        // A BR.viewModel notification counts the same as setting a new view model and causes every
        // property to be read again. Unknown ids return false and trigger nothing.
        if (fieldId == BR.viewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.emptyState) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.items) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(StampCardOffersViewModel ViewModel) {
        // Replaces any earlier registration in slot 0, so only the current view model's changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.variable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StampCardOffersViewModel ViewModel = this.viewModel;
        List<StampCardItemViewModel> ViewModelItems = null;
        boolean ViewModelEmptyState = false;
        boolean ViewModelNotEmptyState = false;
        boolean ViewModelInProgress = false;

        // Each mask pairs one property bit with 0x1 and 0x10: 0x15 for items, 0x13 for emptyState
        // and 0x19 for inProgress. For example, an items notification sets 0x4, which only 0x15
        // matches, so only the list contents are pushed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && ViewModel != null) {
                // read ViewModel.items
                ViewModelItems = ViewModel.getItems();
            }
            // With a null view model emptyState stays false, so the list shows and the empty card
            // is hidden.
            if ((dirtyFlags & 0x13L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.emptyState
                    ViewModelEmptyState = ViewModel.isEmptyState();
                }
                // read !ViewModel.emptyState
                ViewModelNotEmptyState = !ViewModelEmptyState;
            }
            if ((dirtyFlags & 0x19L) != 0 && ViewModel != null) {
                // read ViewModel.inProgress
                ViewModelInProgress = ViewModel.isInProgress();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The card and the list always get opposite visibility, so exactly one of them shows.
            ViewUtils.setVisible(this.mboundView1, ViewModelEmptyState);
            ViewUtils.setVisible(this.recyclerView, ViewModelNotEmptyState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setVisible(this.mboundView2, ViewModelInProgress);
        }
        // Runs only on a full invalidation, which the constructor triggers. A fresh adapter is
        // therefore installed, and in that same pass it is set before the items.
        if ((dirtyFlags & 0x10L) != 0) {
            this.recyclerView.setAdapter(StampCardOfferAdapter.create());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // ViewModelItems stays null when the view model is null or when this pass did not read
            // the items.
            RecyclerViewUtils.setItems(this.recyclerView, ViewModelItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.variable == variableId) {
            setViewModel((StampCardOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

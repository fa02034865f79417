/*
 * Binds the stamps list screen to its observable view model. Whether the list is empty, whether
 * loading is running and the list of items decide what the title, the load indicator and the
 * RecyclerView show. setViewModel registers the model as observed field 0, and its property
 * changes reach onViewModelChanged, which turns each property id into dirty bits. executeBindings
 * snapshots those bits, reads only the properties they require and updates only the views they
 * affect. A full rebind also installs the adapter and the toolbar's close listener, which calls
 * onAction and from there the model's onNavigateBack.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.stamps.BR;
import dk.meldenia.coopplus.stamps.listener.OnClickDispatcher;
import dk.meldenia.coopplus.stamps.list.StampsListAdapter;

import java.util.List;

public class StampsListScreenBindingImpl extends dk.meldenia.coopplus.stamps.databinding.StampsListScreenBindingBase implements OnClickDispatcher.ActionListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final BubbleLoadView loadView;
    // listeners
    @NonNull
    private final View.OnClickListener closeClickListener;

    private long mDirtyFlags = -1L;

    public StampsListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, recycler view, toolbar, title view and load view, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StampsListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: unlike the row bindings, this screen listens for property changes on
        // its model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.loadView = (BubbleLoadView) bindings[4];
        this.loadView.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // initialize components
        closeClickListener = new OnClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and it appears in every view's mask in
                // executeBindings.
                mDirtyFlags = 0x20l;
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
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.stamps.list.StampsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.stamps.list.StampsListViewModel ViewModel) {
        // Registering first moves observation from any previous model to this one; with null, the
        // old model is simply no longer observed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 sits in every view mask, so a new model refreshes everything except the
            // one-time adapter and listener setup.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; returning true tells data binding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((dk.meldenia.coopplus.stamps.list.StampsListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(dk.meldenia.coopplus.stamps.list.StampsListViewModel ViewModel, int fieldId) {
        // _all means any property may have changed, so the model bit is set, and every view mask
        // includes that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.listEmpty) {
            synchronized(this) {
                // Emptiness feeds both the title path (0x2) and the load path (0x10), so one
                // change sets both bits, which together give 0x12.
                mDirtyFlags |= 0x12l;
            }
            return true;
        }
        if (fieldId == BR.items) {
            synchronized(this) {
                // Items affect only the adapter contents, mask 0x25.
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        if (fieldId == BR.inProgress) {
            synchronized(this) {
                // 0x8 is in both the title mask 0x2b and the load mask 0x39, since both views
                // depend on loading.
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        // Any other property id is ignored and does not cause a rebind.
        return false;
    }

    // Dirty flag bits: 0x1 view model, 0x2 and 0x10 empty, 0x4 items, 0x8 loading, 0x20 full rebind;
    // 0x40/0x80 and 0x100/0x200 record the empty state read for the title and load views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets property changes that arrive during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.stamps.list.StampsListViewModel viewModel = this.viewModel;
        List viewModelItems = null;
        boolean viewModelEmpty = false;
        boolean recyclerViewVisible = false;
        boolean viewModelEmptyForLoadView = false;
        boolean viewModelLoading = false;
        boolean titleViewVisible = false;

        // 0x3f covers the six input bits; the 0x40 to 0x200 bits are only ever added to the local
        // copy below.
        if ((dirtyFlags & 0x3fl) != 0) {

            // 0x2b covers the model, empty-for-title, loading and full-rebind bits. The recycler's
            // mask 0x23 is a subset of it, so the emptiness read here serves both views.
            if ((dirtyFlags & 0x2bl) != 0) {
                if (viewModel != null) {
                    viewModelEmpty = viewModel.isListEmpty();
                }
                // The bit that is added records which branch was taken, so the loading read below
                // runs only when the list is empty.
                if (viewModelEmpty) {
                    dirtyFlags |= 0x80l;
                }
                else {
                    dirtyFlags |= 0x40l;
                }
                if ((dirtyFlags & 0x23l) != 0) {
                    recyclerViewVisible = !viewModelEmpty;
                }
            }
            // The load view uses its own mask 0x39, so emptiness is read again whenever that path
            // is dirty, including an emptiness change that arrived through bit 0x10.
            if ((dirtyFlags & 0x39l) != 0) {
                if (viewModel != null) {
                    viewModelEmptyForLoadView = viewModel.isListEmpty();
                }
                if (viewModelEmptyForLoadView) {
                    dirtyFlags |= 0x200l;
                }
                else {
                    dirtyFlags |= 0x100l;
                }
            }
            // With a null model the items stay null and are passed on as null.
            if ((dirtyFlags & 0x25l) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.buildItems();
                }
            }
        }
        // 0x280 is set only when one of the emptiness reads found the list empty, so isInProgress
        // is read only then; otherwise loading stays false.
        if ((dirtyFlags & 0x280l) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.isInProgress();
            }
            // Only the title path's empty bit 0x80 makes the title depend on loading.
            if ((dirtyFlags & 0x80l) != 0) {
                titleViewVisible = !viewModelLoading;
            }
        }
        // The title shows only when its path ran, the list is empty and nothing is loading.
        // Example: an empty list while loading gives false.
        if ((dirtyFlags & 0x2bl) == 0 || !viewModelEmpty) {
            titleViewVisible = false;
        }
        // The indicator shows only while the list is empty and loading. Example: a non-empty list
        // gives false without isInProgress ever being read.
        boolean loadViewVisible = ((dirtyFlags & 0x39l) != 0 && viewModelEmptyForLoadView) ? viewModelLoading : false;
        // batch finished
        if ((dirtyFlags & 0x2bl) != 0) {
            // Views are touched only when their own mask is dirty, so for example an items change
            // alone leaves the visibilities as they are.
            ViewUtils.setVisible(this.titleView, titleViewVisible);
        }
        if ((dirtyFlags & 0x39l) != 0) {
            ViewUtils.setVisible(this.loadView, loadViewVisible);
        }
        if ((dirtyFlags & 0x23l) != 0) {
            ViewUtils.setVisible(this.recyclerView, recyclerViewVisible);
        }
        // The adapter and the close listener are set only on a full rebind, so later model changes
        // reuse the same adapter.
        if ((dirtyFlags & 0x20l) != 0) {
            this.recyclerView.setAdapter(StampsListAdapter.create());
            this.toolbar.setOnClose(closeClickListener);
        }
        if ((dirtyFlags & 0x25l) != 0) {
            // New items go to the recycler through RecyclerViewUtils.setItems, also after an
            // items-only change.
            RecyclerViewUtils.setItems(this.recyclerView, viewModelItems);
        }
    }

    @Override
    public final void onAction(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.meldenia.coopplus.stamps.list.StampsListViewModel viewModel = this.viewModel;
        boolean hasViewModel = false;

        // A click that arrives before a model is set, or after it is cleared, does nothing.
        hasViewModel = (viewModel != null);
        if (hasViewModel) {

            // Navigation is left to the model; the binding only forwards the close click.
            viewModel.onNavigateBack();
        }
    }
}

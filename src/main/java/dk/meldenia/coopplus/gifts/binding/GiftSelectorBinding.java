/*
 * Binds a GiftSelectorViewModel to a selector screen with a toolbar, a list and a loading view.
 * setViewModel and the model's property callbacks set bits in mDirtyFlags, and executeBindings
 * refreshes only the views those bits cover. A full invalidation, which the constructor triggers
 * once, installs the list adapter and the toolbar close handler. That close handler goes through
 * onItemClick, which asks the model to navigate back.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.listener.PositionClickListener;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorViewModel;
import dk.meldenia.coopplus.gifts.selector.retail.RetailSelectorItemDelegate;

import java.util.List;

public class GiftSelectorBinding extends GiftSelectorBaseBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The selector text has an id but no binding expression, so it is mapped to slot 4
        // explicitly.
        sViewsWithIds.put(R.id.gift_selector_text, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final BubbleLoadView loadingView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    /**
     * Bits: 0x1 whole model, 0x2 items, 0x4 loading, 0x8 full invalidation. It is -1 until the
     * constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public GiftSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 toolbar, 2 list, 3 loading view, 4 selector text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    private GiftSelectorBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (RecyclerView) bindings[2]
                , (ToolbarView) bindings[1]
                );
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (BubbleLoadView) bindings[3];
        this.loadingView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new PositionClickListener(this, 1);
        // Must run after the listener is created, because the full bind passes it to the toolbar.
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
                // Every mask in executeBindings contains 0x8, so this single bit refreshes all
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.viewModel == variableId) {
            setViewModel((GiftSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GiftSelectorViewModel ViewModel) {
        // Moves observable slot 0 to the new model; a null model only clears the registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onViewModelFieldChanged((GiftSelectorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(GiftSelectorViewModel ViewModel, int fieldId) {
        // _all marks the whole model dirty, items maps to 0x2 and loading to 0x4. Unknown ids
        // return false, so no rebind is scheduled.
        if (fieldId == GiftBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.items) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<io.brivafen.mvvm.recycler.DiffableItem> viewModelItems = null;
        boolean viewModelIsLoading = false;
        GiftSelectorViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb means model, items or full refresh; with a null model the list receives null.
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // 0xd means model, loading or full refresh. For example, a lone loading change (0x4)
            // skips getItems, because 0x4 & 0xb is 0.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isInProgress();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Creates a fresh adapter through newInstance on each full invalidation only, never on
            // item changes.
            this.recyclerView.setAdapter(RetailSelectorItemDelegate.newInstance());
            this.toolbar.setOnClose(this.clickCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerViewUtils.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewUtils.setVisible(this.loadingView, viewModelIsLoading);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the current model at click time; a click before any model is set does nothing, and
        // the position value is not consulted.
        GiftSelectorViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateBack();
        }
    }
}

/*
 * Connects the more-menu layout to a MoreMenuOverview view model through a bit set of pending
 * changes. setViewModel and the property-change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes a snapshot of those bits, calls only the getters those
 * bits need, and pushes the values into the load view, the member-info section and the menu list.
 * The included member-info binding gets the same view model and is flushed at the end of each
 * pass, and a click on the action button goes back to the view model.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables;
import dk.meldenia.coopplus.moremenu.R;
import dk.meldenia.coopplus.moremenu.base.BaseMenuViewModel;
import dk.meldenia.coopplus.moremenu.base.adapter.MenuAdapter;
import dk.meldenia.coopplus.moremenu.click.ItemClickListener;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuOverview;

import java.util.List;

public class MoreMenuBindingImpl extends MoreMenuBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the layout holds the member-info include, whose binding is stored at index 5
        // of the eight-entry array built by mapBindings; the toolbar and scroll view have ids only
        // and land at indexes 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"more_menu_member_info"}, new int[]{5}, new int[]{R.layout.more_menu_member_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.more_menu_scroll_view, 7);
    }

    public MoreMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MoreMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the static tables: 0 outer layout, 1 root layout, 2 list, 3 action
        // button, 4 load view, 5 member-info binding, 6 toolbar, 7 scroll view.
        super(bindingComponent, root, 2, (Button) bindings[3],
                (OverviewBinding) bindings[5], (RecyclerView) bindings[2],
                (NestedScrollView) bindings[7], (ConstraintLayout) bindings[1], (ToolbarView)
                        bindings[6]);
        // Clears the tag each view carried from the layout, now that mapBindings has used it to
        // find the view.
        this.actionButton.setTag(null);
        this.outerLayout = (ConstraintLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.loadView = (BubbleLoadView) bindings[4];
        this.loadView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener calls back into onItemClick on this binding; the first binding pass
        // attaches it to the action button.
        this.clickListener = new ItemClickListener(this, 1);
        // Leaves only the 0x20 bit set, so the first pass also installs the click listener and the
        // list adapter.
        invalidateAll();
    }

    // view listeners
    private final View.OnClickListener clickListener;
    private final BubbleLoadView loadView;
    /**
     * Bit meanings: 0x1 member info, 0x2 view model replaced, 0x4 inProgress, 0x8 isMember, 0x10
     * newOffersAvailable, 0x20 full refresh from invalidateAll. Every later read and write holds
     * the lock on this binding.
     */
    private long mDirtyFlags = -1L;
    // Backing views

    private final ConstraintLayout outerLayout;

    public void setViewModel(MoreMenuOverview viewModel) {
        // Slot 1 watches the new view model, so its property changes arrive in onFieldChange;
        // passing a different model swaps the watched object.
        super.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every view-model mask in executeBindings, so a new model refreshes
            // every value taken from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MoreMenuBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only the viewModel variable is accepted; any other id returns false to show it was not
        // handled.
        if (MoreMenuBindingVariables.viewModel == variableId) {
            setViewModel((MoreMenuOverview) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the member-info binding and slot 1 the view model; a true result tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeMemberInfo((OverviewBinding) object, fieldId);
            case 1:
                return onChangeViewModel((MoreMenuOverview) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMemberInfo(OverviewBinding memberInfo, int fieldId) {
        if (fieldId == MoreMenuBindingVariables.memberInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MoreMenuOverview viewModel, int fieldId) {
        // A memberInfo change is treated like a new view model (0x2), so every dependent view
        // refreshes; unknown property ids return false and cause no rebind.
        if (fieldId == MoreMenuBindingVariables.memberInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == MoreMenuBindingVariables.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == MoreMenuBindingVariables.isMember) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == MoreMenuBindingVariables.newOffersAvailable) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: the load view and member section are
        // hidden and the list gets null items.
        boolean viewModelIsMember = false;
        List<io.brivafen.mvvm.recycler.DiffableItem> viewModelMenuItems = null;
        boolean viewModelInProgress = false;
        MoreMenuOverview viewModel = this.viewModel;

        if ((dirtyFlags & 0x3eL) != 0) {


                // Each getter runs only when its own bit, a new model (0x2) or a full refresh
                // (0x20) is set. For example, a newOffersAvailable change sets 0x10, and 0x10 &
                // 0x32 is nonzero, so only the menu items are read and the list refreshed.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelMenuItems = viewModel.getMenuItems();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        viewModelIsMember = viewModel.isMember();
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModel != null) {
                        viewModelInProgress = viewModel.isInProgress();
                    }
                }
        }
        // One-time setup that only a full refresh triggers, so it runs again after each
        // invalidateAll and installs a fresh adapter.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(clickListener);

            this.recyclerView.setAdapter(MenuAdapter.create());
        }
        if ((dirtyFlags & 0x26L) != 0) {

            ViewUtils.setVisible(this.loadView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Shows the member section only when isMember is true.
            ViewUtils.setVisible(this.memberInfo.getRoot(), viewModelIsMember);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Hands the same view model to the child binding, which records its own pending work.
            this.memberInfo.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            RecyclerViewUtils.setItems(this.recyclerView, viewModelMenuItems);
        }
        // Runs the child's pending bindings now so both layouts update in the same pass.
        executeBindingsOn(this.memberInfo);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseMenuViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The action button leads to confirmLogout on the view model; while no view model is
            // set, clicks do nothing.
            viewModel.confirmLogout();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings flushes it.
        if (memberInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; 0x20 alone matches every mask in
            // executeBindings, so everything rebinds.
            mDirtyFlags = 0x20L;
        }
        // The child is reset too, so its one-time setup also runs again.
        memberInfo.invalidateAll();
        requestRebind();
    }

}

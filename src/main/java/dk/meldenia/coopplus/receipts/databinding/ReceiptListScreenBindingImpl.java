/*
 * Binds the receipt list screen's views to a ReceiptListViewModel observed in slot 0. Each
 * property change sets bits in mDirtyFlags, and executeBindings later reads those bits to refresh
 * only the views that depend on them. Depending on isListEmpty and isInProgress it shows an
 * empty-state text, a loading view or the list. It also feeds items and a load-more callback to
 * the list and wires the toolbar close action to navigateBack.
 */
package dk.meldenia.coopplus.receipts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.receipts.ReceiptConstants;
import dk.meldenia.coopplus.receipts.list.ReceiptListAdapter;
import dk.meldenia.coopplus.receipts.list.ReceiptListViewModel;
import dk.meldenia.coopplus.receipts.ui.click.ReceiptItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ReceiptListScreenBindingImpl extends ReceiptListScreenBinding implements ReceiptItemClickListener.OnItemClickHandler {

    /**
     * Both null: the layout has no included layouts and no extra id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView3;
    private final BubbleLoadView mboundView4;
    // variables
    private CloseClickListener mLoadNextPageCallback;
    // listeners
    private final View.OnClickListener mCloseCallback;

    public ReceiptListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views are collected: index 0 root, 1 toolbar, 2 receipt list, 3 empty-state
        // text, 4 loading view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReceiptListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ToolbarView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BubbleLoadView) bindings[4];
        this.mboundView4.setTag(null);
        this.receiptList.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new ReceiptItemClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings sets every view, including the
        // adapter and close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 overwrites rather than ORs; it suffices alone because every mask in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Only the viewModel id is accepted; other ids return false, and a value of another type
        // for this id fails the cast.
        if (ReceiptConstants.viewModel == variableId) {
            setViewModel((ReceiptListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ReceiptListViewModel ViewModel) {
        // Moves slot 0's observation to the new view model, so its later property changes arrive
        // in onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 hits every mask except the 0x40-only one, so a new view model refreshes all
            // bound views but keeps the adapter and close listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ReceiptConstants.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReceiptListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReceiptListViewModel ViewModel, int fieldId) {
        // _all means the whole object changed, handled like setting a new view model.
        if (fieldId == ReceiptConstants._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == ReceiptConstants.listEmpty) {
            synchronized(this) {
                // Sets two bits, 0x2 for list visibility and empty text and 0x20 for the loading
                // view, because listEmpty feeds both.
                mDirtyFlags |= 0x22L;
            }
            return true;
        }
        else if (fieldId == ReceiptConstants.items) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == ReceiptConstants.prefetchDistance) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == ReceiptConstants.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes arriving mid-pass stay set
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptListViewModel viewModel = mViewModel;
        List viewModelBuildItems = null;
        CloseClickListener viewModelLoadNextPage = null;
        int viewModelPrefetchDistance = 0;
        boolean viewModelIsListEmpty = false;
        boolean viewModelIsListEmptyNot = false;
        boolean viewModelIsListEmptyForLoading = false;
        boolean viewModelIsInProgress = false;
        boolean viewModelIsInProgressNot = false;
        boolean emptyTextVisible = false;
        boolean loadingVisible = false;

        // 0x7f covers all stored bits; bits 0x80 to 0x400 are added only to this local copy to
        // record which branch isListEmpty took.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: an inProgress change stores 0x10; 0x53 and 0x71 both match, isListEmpty is
            // read, and if it is true, 0x100 and 0x400 are set, which later triggers the
            // isInProgress read.
            if ((dirtyFlags & 0x53L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty()
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                if (viewModelIsListEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    // read !viewModel.isListEmpty()
                    viewModelIsListEmptyNot = !viewModelIsListEmpty;
                }
            }
            // The load-more callback and prefetch distance stay null and 0 when no view model is
            // bound.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    viewModelLoadNextPage = (((mLoadNextPageCallback == null) ? (mLoadNextPageCallback = new CloseClickListener()) : mLoadNextPageCallback).withViewModel(viewModel));
                    // read viewModel.getPrefetchDistance()
                    viewModelPrefetchDistance = viewModel.getPrefetchDistance();
                }
            }
            if ((dirtyFlags & 0x71L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty()
                    viewModelIsListEmptyForLoading = viewModel.isListEmpty();
                }
                if(viewModelIsListEmptyForLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buildItems()
                    viewModelBuildItems = viewModel.buildItems();
                }
            }
        }
        // isInProgress is read only when a list-empty path found the list empty; otherwise both
        // visibilities below are false whatever it returns.
        if ((dirtyFlags & 0x500L) != 0) {
            if (viewModel != null) {
                // read viewModel.isInProgress()
                viewModelIsInProgress = viewModel.isInProgress();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read !viewModel.isInProgress()
                viewModelIsInProgressNot = !viewModelIsInProgress;
            }
        }
        // Empty text shows only for an empty list with no work in progress; an empty list while in
        // progress gives false here and true for the loading view.
        if ((dirtyFlags & 0x53L) != 0) {
                // read viewModel.isListEmpty() ? !viewModel.isInProgress() : FALSE
                emptyTextVisible = viewModelIsListEmpty ? viewModelIsInProgressNot : false;
        }
        if ((dirtyFlags & 0x71L) != 0) {
                // read viewModel.isListEmpty() ? viewModel.isInProgress() : FALSE
                loadingVisible = viewModelIsListEmptyForLoading ? viewModelIsInProgress : false;
        }
        // batch finished
        if ((dirtyFlags & 0x53L) != 0) {
            ViewUtils.setVisible(this.mboundView3, emptyTextVisible);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            ViewUtils.setVisible(this.mboundView4, loadingVisible);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ViewUtils.setVisible(this.receiptList, viewModelIsListEmptyNot);
        }
        // Only a full rebind installs a new adapter and the close callback; setting another view
        // model keeps the existing adapter.
        if ((dirtyFlags & 0x40L) != 0) {
                this.receiptList.setAdapter(ReceiptListAdapter.create());
                this.toolbar.setOnClose(mCloseCallback);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            RecyclerViewUtils.setItems(this.receiptList, viewModelBuildItems);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // With no view model this passes distance 0 and a null callback.
            ViewUtils.addLoadMoreListener(this.receiptList, viewModelPrefetchDistance, viewModelLoadNextPage);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view){
        // localize variables for thread safety
        // viewModel
        ReceiptListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // position and view are ignored; the local copy means the null check and navigateBack use
        // the same view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.navigateBack();
        }
    }
    /**
     * Function0 whose invoke calls loadNextPage on the held view model and serves as the list's
     * load-more callback; withViewModel must have been given a non-null value before invoke.
     */
    public static class CloseClickListener implements Function0<Unit>
    {
        private ReceiptListViewModel value;
        @Override
        public Unit invoke() {
            this.value.loadNextPage();
            return null;
        }
        public ReceiptListScreenBindingImpl.CloseClickListener withViewModel(ReceiptListViewModel value) {
            this.value = value;
            // Returns null when given null, so a missing view model yields no callback rather than
            // one holding null.
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a PrintedOffersViewModel to a FrameLayout that holds a RecyclerView, a BubbleLoadView and
 * a TextView. Setters and observed property changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under the lock, calls only the model getters
 * whose bits are set, and writes the matching views. A new adapter is installed only on a full
 * rebind, and in that pass it is set before the items are pushed to the list.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesAdapter;
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersViewModel;

import java.util.List;

public class BubbleListBinding extends OverviewListBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BubbleLoadView mLoadView;
    private final TextView mTitle;
    private final FrameLayout mContainer;
    // Bits: 1 = view model, 2 = items, 4 = loading, 8 = empty text, 16 = empty visibility, 32 = full rebind
    private long mDirtyFlags = -1;

    public BubbleListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root's views; with no includes and no id
        // map, the private constructor reads slots 0 to 3 as the container, list, load view and
        // title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BubbleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, local id 0, which setBubbleItem registers the view
        // model in.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mLoadView = (BubbleLoadView) bindings[2];
        this.mLoadView.setTag(null);
        this.mTitle = (TextView) bindings[3];
        this.mTitle.setTag(null);
        // Tags that mapBindings used to locate the views are cleared once the views are captured;
        // invalidateAll then schedules the first full pass.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps a property change on the registered view model to a dirty bit. BindingIds.all sets bit
     * 1, which every mask in executeBindings includes, so all four getters are read again. Unknown
     * ids return false and leave the mask unchanged.
     */
    private boolean onChangeBubbleItem(PrintedOffersViewModel bubbleItem, int fieldId) {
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
        } else if (fieldId == BindingIds.loading) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingIds.emptyText) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingIds.emptyVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public void setBubbleItem(PrintedOffersViewModel bubbleItem) {
        // Registering under local id 0 makes later property changes of this model arrive in
        // onFieldChange.
        updateRegistration(0, bubbleItem);
        this.mViewModel = bubbleItem;
        synchronized (this) {
            // Bit 1 alone refreshes every view except the adapter, because each view mask below
            // includes it but the adapter mask does not.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<io.brivafen.mvvm.recycler.DiffableItem> titles;
        boolean empty;
        CharSequence contentEmpty;
        boolean loading;
        // The mask is read and zeroed under one lock, so a change flagged while the views below
        // are being written is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrintedOffersViewModel bubbleItem = this.mViewModel;
        titles = null;
        contentEmpty = null;
        empty = false;
        loading = false;

        // Each mask combines bit 1, bit 32 and one property bit: 41 = 1+8+32 for the title text,
        // 35 = 1+2+32 for items, 37 = 1+4+32 for loading, and 49 = 1+16+32 for empty visibility.
        // Example: an emptyVisible change alone sets 16, so only isEmptyState is read and only the
        // title's visibility is written.
        if ((63 & dirtyFlags) != 0) {
            if ((41 & dirtyFlags) != 0) {
                // With a null model the defaults above are written: null text, a null item list,
                // and false for both visibility calls.
                if (bubbleItem != null) {
                    contentEmpty = bubbleItem.getTitle();
                }
            }
            if ((35 & dirtyFlags) != 0) {
                if (bubbleItem != null) {
                    titles = bubbleItem.getItems();
                }
            }
            if ((37 & dirtyFlags) != 0) {
                if (bubbleItem != null) {
                    loading = bubbleItem.isInProgress();
                }
            }
            if ((49 & dirtyFlags) != 0) {
                if (bubbleItem != null) {
                    empty = bubbleItem.isEmptyState();
                }
            }
        }
        if ((37 & dirtyFlags) != 0) {
            ViewUtils.setVisible(this.mLoadView, loading);
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, contentEmpty);
        }
        if ((49 & dirtyFlags) != 0) {
            ViewUtils.setVisible(this.mTitle, empty);
        }
        // Only a full rebind (bit 32, set by invalidateAll) creates an adapter; swapping the view
        // model keeps the existing adapter and only replaces its items.
        if ((32 & dirtyFlags) != 0) {
            RecyclerView list1 = this.list;
            list1.setAdapter(OfferPrintedCataloguesAdapter.newInstance());
        }
        if ((35 & dirtyFlags) != 0) {
            RecyclerView list2 = this.list;
            RecyclerViewUtils.setItems(list2, titles);
        }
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
            // Assigning instead of OR-ing is enough, because bit 32 is in every mask that
            // executeBindings tests.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBubbleItem((PrintedOffersViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted; any other id returns false, and a value that is
        // not a PrintedOffersViewModel fails the cast with ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setBubbleItem((PrintedOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}

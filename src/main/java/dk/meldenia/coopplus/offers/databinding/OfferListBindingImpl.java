/*
 * Binds a GeoOfferListViewModel to a list screen: the title text, which is visible only in empty
 * state, a loading bubble tied to inProgress, and a toolbar close action that calls navigateBack.
 * The title, emptyState and inProgress notifications each set their own bit, so only the matching
 * view is rewritten. Bit 0 marks a replaced model or an all notification, and bit 4 marks a full
 * invalidate. The RecyclerView is only exposed to callers; no data is bound to it here.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.geo.GeoOfferListViewModel;

/**
 * Implements OnItemClickCallback so the OfferClickListener created with id 1 can route toolbar
 * clicks back into onItemClick.
 */
public class OfferListBindingImpl extends OfferListBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // offer_list is found by its resource id rather than a binding tag and is placed in slot
        // 4.
        viewsWithIds.put(R.id.offer_list, 4);
    }
    // views
    private final ConstraintLayout root;
    private final TextView titleText;
    private final BubbleLoadView bubbleView;
    private final View.OnClickListener onCloseClick;
    // control flags
    private long dirtyFlags = -1L;

    public OfferListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots cover the root, toolbar, title, bubble and list (indices 0 to 4).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private OfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4], (ToolbarView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.bubbleView = (BubbleLoadView) bindings[3];
        this.bubbleView.setTag(null);
        // toolbar is assigned by the super constructor, so its tag can only be cleared after that
        // call.
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.onCloseClick = new OfferClickListener(this, 1);
        // Sets bit 4 and requests the first rebind, which also attaches the close listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsEmptyState = false;
        boolean viewModelIsInProgress = false;
        java.lang.CharSequence viewModelTitle = null;

        // Copy and reset under the lock, so notifications during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GeoOfferListViewModel viewModel = this.viewModel;
        // 0x1f means any of the five bits is set.
        if ((dirtyFlags & 0X1fL) != 0) {
            // Mask 0x13 is bits 0, 1 and 4. For example, a title notification sets 0x2; 0x2 & 0x13
            // is nonzero, while 0x2 & 0x19 and 0x2 & 0x15 are 0, so only the title text is
            // rewritten.
            if ((dirtyFlags & 0X13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // Mask 0x19 is bits 0, 3 and 4: a model change, an inProgress notification or a full
            // invalidate.
            if ((dirtyFlags & 0X19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelIsInProgress = viewModel.isInProgress();
                }
            }
            // Mask 0x15 is bits 0, 2 and 4: a model change, an emptyState notification or a full
            // invalidate.
            if ((dirtyFlags & 0X15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelIsEmptyState = viewModel.isEmptyState();
                }
            }
        }
        // The close listener is attached only on a full invalidate; it never needs rebinding
        // because it reads the current view model at click time.
        if ((dirtyFlags & 0X10L) != 0) {
            this.toolbar.setOnClose(this.onCloseClick);
        }
        if ((dirtyFlags & 0X13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0X15L) != 0) {
            // The title text view doubles as the empty state message; it is shown only while
            // isEmptyState is true.
            ViewUtils.setVisible(this.titleText, viewModelIsEmptyState);
        }
        if ((dirtyFlags & 0X19L) != 0) {
            ViewUtils.setVisible(this.bubbleView, viewModelIsInProgress);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View __internalCallBackInsideView) {
        // localize variables for thread safety
        GeoOfferListViewModel viewModel = this.viewModel;
        // The position argument is ignored because only one listener exists. With a null view
        // model the click does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateBack();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 alone is enough, because every read mask in executeBindings contains
            // bit 4.
            dirtyFlags = 0X10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleViewModelChange((GeoOfferListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean handleViewModelChange(GeoOfferListViewModel viewModelP, int fieldId) {
        // Maps each property id to one bit: all sets 0x1, title 0x2, emptyState 0x4, inProgress
        // 0x8.
        if (fieldId == dk.meldenia.coopplus.offers.BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.title) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.emptyState) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.inProgress) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false and requests no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; others return false.
        if (dk.meldenia.coopplus.offers.BindingIds.viewModel == variableId) {
                setViewModel((GeoOfferListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable as dirty and requests a rebind during the next screen refresh.
     * @param viewModel The variable
     */
    public void setViewModel(GeoOfferListViewModel viewModel) {
        // Moves change observation from the previous view model to the new one, so its
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules the rebind for the next frame.
        notifyPropertyChanged(dk.meldenia.coopplus.offers.BindingIds.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.emptyState
        flag 3 (0x8L): viewModel.inProgress
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the chain offers screen: a ChainOffersListViewModel supplies the offers, an empty-state
 * flag and a loading flag to the list, the empty text and the load view. setViewModel registers
 * the model as observed field 0, so its property changes come back through onFieldChange into
 * onChangeViewModel, which sets one dirty bit per property. executeBindings then reads and applies
 * only the properties whose bits are set, along with the whole-model and static bits, and sets the
 * list's adapter and spacing only on the static pass.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.chains.chain.ChainOffersListViewModel;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemAdapter;

import java.util.List;

public class ChainOffersListBinding extends OffersListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRootLayout;
    private final BubbleLoadView loadView;

    public ChainOffersListBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChainOffersListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // One observed field, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1, (TextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.emptyText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.loadView = (BubbleLoadView) bindings[3];
        this.loadView.setTag(null);
        this.offersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps each property to its own bit: _all 0x1, offers 0x2, noOffers 0x4, inProgress 0x8; any
     * other id returns false and marks nothing.
     */
    private boolean onChangeViewModel(
            ChainOffersListViewModel object,
            final int fieldId
    ) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BindingIds.offers: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BindingIds.noOffers: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BindingIds.inProgress: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(final ChainOffersListViewModel viewModel) {
        // Registers the new model as field 0 in place of any previous one, so notifications from
        // it reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ChainOffersListViewModel viewModel = this.mViewModel;
        List viewModelOffers2 = null;
        boolean viewModelHasNoOffers = false;
        boolean viewModelIsInProgress16 = false;

        // Each property is read when its own bit, the whole-model bit 0x1 or the static bit 0x10
        // is set: 0x15 for noOffers, 0x13 for offers, 0x19 for inProgress. Example: a notification
        // for offers alone sets 0x2, so only 0x13 matches and only the list items are replaced. A
        // null model gives null offers and false for both flags.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasNoOffers
                    viewModelHasNoOffers = viewModel.hasNoOffers();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.offers2
                    viewModelOffers2 = viewModel.getOffers();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInProgress16
                    viewModelIsInProgress16 = viewModel.isInProgress();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewUtils.setVisible(this.emptyText, viewModelHasNoOffers);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setVisible(this.loadView, viewModelIsInProgress16);
        }
        // Placed before the items block, so on the first pass after invalidateAll, where both
        // blocks run, the adapter from OfferItemAdapter.getInstance() is set before any items are
        // handed over.
        if ((dirtyFlags & 0x10L) != 0) {
            this.offersList.setAdapter(OfferItemAdapter.getInstance());
            RecyclerViewUtils
                    .configure(this.offersList, null, GridSpacingItemDecoration
                            .create(1, 24), null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            RecyclerViewUtils.setItems(this.offersList, viewModelOffers2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 still re-reads every property, since 0x10 is part of all three
        // property masks.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        // Only slot 0 exists; its changes go to onChangeViewModel, anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChainOffersListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        // Only the viewModel id is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ChainOffersListViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All bits set at first; the constructor's invalidateAll lowers this to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.offers
        flag 2 (0x4L): viewModel.noOffers
        flag 3 (0x8L): viewModel.inProgress
        flag 4 (0x10L): static bindings
    flag mapping end*/
}

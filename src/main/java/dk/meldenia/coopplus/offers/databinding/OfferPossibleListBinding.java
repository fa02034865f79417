/*
 * Binds the possible-offers screen: a RecyclerView listing PossibleOfferItem entries and a filter
 * tab view, both driven by a PossibleOffersViewModel. The model is registered as an observed
 * field, so a whole-object change or a possibleOffers change re-reads the list and hands it to the
 * RecyclerView. After an invalidation, the list gets a new adapter and the filter tab gets a click
 * listener. That listener routes taps through onItemClick to the model's store selection.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.possible.PossibleOfferAdapter;
import dk.meldenia.coopplus.offers.possible.PossibleOfferItem;
import dk.meldenia.coopplus.offers.possible.PossibleOffersViewModel;
import dk.meldenia.coopplus.offers.views.OfferFilterToolbarTabView;

import java.util.List;

public class OfferPossibleListBinding extends OfferFilterBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * 0x1 is a new model or a whole-object change, 0x2 a possibleOffers change and 0x4 a full
     * invalidation. The field starts with all bits set until invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public OfferPossibleListBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OfferPossibleListBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Index 2 is the RecyclerView and index 1 the filter tab view; the one local field slot
        // observes the model.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2],
                (OfferFilterToolbarTabView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);
        this.filterTabView.setTag(null);

        setRootTag(root);

        this.clickListener = new OfferClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangePossibleList(PossibleOffersViewModel possibleList,
                                         int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.possibleOffers) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setPossibleListViewModel(PossibleOffersViewModel possibleListViewModel) {
        // Registering in slot 0 makes the model's notifications reach onFieldChange.
        updateRegistration(0, possibleListViewModel);
        this.possibleListViewModel = possibleListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PossibleOffersViewModel possibleListViewModel = this.possibleListViewModel;
        List<PossibleOfferItem> possibleListPossibleOffers = null;

        // Any of the three bits re-reads the list; with no model the list stays null, and that
        // null is passed to setItems.
        if ((dirtyFlags & 0x7L) != 0) {
            if (possibleListViewModel != null) { // read possibleListViewModel.possibleOffers
                possibleListPossibleOffers = possibleListViewModel.getPossibleOffers();
            }
        }
        // This block runs before setItems, so on an invalidation pass the items are set after the
        // RecyclerView has a PossibleOfferAdapter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setAdapter(PossibleOfferAdapter.create());
            this.filterTabView.setOnFilter(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewUtils.setItems(this.recyclerView, possibleListPossibleOffers);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View source) {
        // The field is read at click time, so the model bound then is the one asked to open store
        // selection; with no model bound, the tap does nothing.
        boolean viewModelNotNull = possibleListViewModel != null;
        if (viewModelNotNull) {
            possibleListViewModel.openStoreSelection();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePossibleList((PossibleOffersViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setPossibleListViewModel((PossibleOffersViewModel) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

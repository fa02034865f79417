/*
 * Binds the offer details toolbar to a DetailsOffersViewModel: its back icon resource, back action
 * and close action. The model is registered as an observed field, so a reported whole-object
 * change marks the binding dirty, just as setting a new model does. executeBindings then reads all
 * three values and pushes them to the toolbar in one pass. The pager is exposed to callers but
 * receives nothing here.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.details.list.DetailsOffersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OfferDetailsBinding2 extends OfferDetailsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The pager is located by R.id.offers_pager rather than by a binding tag, and it is stored
        // at binding index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offers_pager, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * 0x1 marks a new or changed model and 0x2 a full invalidation; invalidateAll in the
     * constructor replaces the all-set starting value with 0x2.
     */
    private long dirtyFlags = -1L;

    public OfferDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds
        ));
    }

    private OfferDetailsBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Index 2 is the pager and index 1 the toolbar; the one local field slot holds the
        // observed model.
        super(bindingComponent, root, 1, (ViewPager2) bindings[2], (OfferToolbarView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeDetailsList(DetailsOffersViewModel detailsList,
                                        int fieldId) {
        // Only a notification for all properties is handled; notifications for single properties
        // return false and leave the bindings unchanged.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setDetailsViewModel(DetailsOffersViewModel detailsViewModel) {
        // Registering in slot 0 makes later notifications from this model reach onFieldChange,
        // replacing whatever was registered in that slot before.
        updateRegistration(0, detailsViewModel);
        this.detailsViewModel = detailsViewModel;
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
        DetailsOffersViewModel detailsViewModel = this.detailsViewModel;
        // With no model, the toolbar gets icon resource 0 and null back and close actions.
        int detailsViewModelGetIconResId = 0;
        Function0<Unit> detailsViewModelTabAction = null;
        Function0<Unit> detailsViewModelOfferListAction = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (detailsViewModel != null) { // read detailsViewModel.iconResId, detailsViewModel.tabAction, detailsViewModel.offerListAction
                detailsViewModelGetIconResId = detailsViewModel.getIconResId();
                detailsViewModelTabAction = detailsViewModel.getTabAction();
                detailsViewModelOfferListAction = detailsViewModel.getOfferListAction();
            }
        }
        // Either bit leads here, so a new model, a reported change or an invalidation all refresh
        // the three toolbar values together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setBackIconSrc(detailsViewModelGetIconResId);
            this.toolbar.setOnBackAction(detailsViewModelTabAction);
            this.toolbar.setOnCloseAction(detailsViewModelOfferListAction);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailsList((DetailsOffersViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setDetailsViewModel((DetailsOffersViewModel) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

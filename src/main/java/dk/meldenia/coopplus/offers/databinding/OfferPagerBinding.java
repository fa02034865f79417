/*
 * Binding for a coordinator layout holding a toolbar tab view and a ViewPager, all passed up to
 * OffersTabsBinding. It binds no values to these views: executeBindings only clears the dirty
 * flags. onFieldChange treats observed field 0 as an OffersStampCardViewModel and marks bit 1 only
 * for whole-object change notices.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.stampcard.overview.OffersStampCardViewModel;

public class OfferPagerBinding extends OffersTabsBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts fully dirty so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // The toolbar and view pager are found by id at indexes 1 and 2. The root at index 0 is
        // found through its tag.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.view_pager, 2);
    }

    public OfferPagerBinding(DataBindingComponent component, View view) {
        // Collects 3 views, matching the indexes registered above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStampCardFieldChange((OffersStampCardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStampCardFieldChange(OffersStampCardViewModel stampCard, int fieldId) {
        // Only a whole-object notice counts. Any other property id is reported as unhandled.
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. The cast below throws if the value is not an
        // OffersStampCardViewModel.
        if (BindingIds.viewModel != variableId) {
            return false;
        }
        setStampCard((OffersStampCardViewModel) variable);
        return true;
    }

    public void setStampCard(OffersStampCardViewModel stampCard) {
    }

    private OfferPagerBinding(DataBindingComponent component, View view, Object[] views) {
        // localFieldCount 1 reserves the observed slot that onFieldChange handles as case 0.
        super(component, view, 1, (CoordinatorLayout) views[0], (ToolbarTabView) views[1], (ViewPager) views[2]);
        // rootView is the superclass field set from views[0]; its tag is cleared after lookup.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

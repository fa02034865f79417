/*
 * Binds a simple offer row of two text views to an OfferDisplay: the first view shows the
 * description and the second the subtitle. Setting the model marks a dirty bit and requests a
 * rebind. When either a new model or an invalidation is pending, executeBindings reads both
 * strings and sets them. The model is not observed, so later changes inside it reach the views
 * only when it is set again.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.model.OfferDisplay;

public class OfferItemBinding2 extends OfferBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * 0x1 marks a new model and 0x2 a full invalidation; invalidateAll in the constructor turns
     * the all-set starting value into 0x2.
     */
    private long dirtyFlags = -1L;

    public OfferItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OfferItemBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // No local field slots are declared, so the model is never registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(OfferDisplay viewModel) {
        this.mViewModel = viewModel;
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
            // Clearing under the lock lets a setViewModel call made during binding queue another
            // pass.
            this.dirtyFlags = 0L;
        }
        OfferDisplay viewModel = mViewModel;
        // Both strings stay null when no model is bound, so both text views are cleared.
        String viewModelSubtitle = null;
        String viewModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) { // read viewModel.subtitle, viewModel.description
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelDescription = viewModel.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title view shows the description; no separate title value is read.
            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((OfferDisplay) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

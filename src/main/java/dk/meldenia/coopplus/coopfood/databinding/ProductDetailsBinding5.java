/*
 * Shows a WineRating as a drawable list, a title and a subtitle, with each text view's visibility
 * driven by a flag on the model. setViewModel stores the model, sets bit 0x1 and requests a
 * rebind; executeBindings then reads every getter and writes all five view properties together.
 * mDirtyFlags, guarded by synchronized(this), is shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings. The constructor ends with invalidateAll, so the views
 * are filled on the first pass even before a model is set.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating;
import dk.meldenia.coopplus.coopfood.ui.DrawableListView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class ProductDetailsBinding5 extends WineProductReviewBinding  {
    /**
     * No included layouts and no views found by id; every view comes from its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ProductDetailsBinding5(DataBindingComponent bindingComponent, View root) {
        // The four slots are unpacked as follows: 0 is the container, 1 the subtitle, 2 the
        // drawable list and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawableListView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.listView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit (0x2), which is inside mask 0x3, so the next
                // pass rebinds everything.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (FoodCodes.viewModel == variableId) {
            setViewModel((WineRating) variable);
        }
        else {
            // Only FoodCodes.viewModel is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WineRating ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not registered as an observable, so changes made inside a WineRating after
        // it is set are only shown after another setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a concurrent setViewModel
            // re-dirties the binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null, so the texts are cleared and false
        // is passed to the visibility calls.
        java.lang.String viewModelSubtitle = null;
        List<Drawable> viewModelDrawables = null;
        boolean viewModelSubtitleVisible = false;
        boolean viewModelTitleVisible = false;
        java.lang.String viewModelTitle = null;
        WineRating viewModel = this.viewModel;
        // There are only two bits, and both mean "everything", so any dirty state reads every
        // getter.
        if ((dirtyFlags & 0x3l) != 0) {
            if (viewModel != null) {
                viewModelDrawables = viewModel.getDrawables();
                viewModelTitleVisible = viewModel.getHasLabel();
                viewModelSubtitleVisible = viewModel.getHasName();
                viewModelSubtitle = viewModel.getName();
                viewModelTitle = viewModel.getLabel();
            }
        }
        // The same mask guards the writes, so the five view updates always happen together.
        if ((dirtyFlags & 0x3l) != 0) {
            this.listView.setDrawablesRes(viewModelDrawables);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            ViewUtils.setVisible(this.titleView, viewModelTitleVisible);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            ViewUtils.setVisible(this.subtitleView, viewModelSubtitleVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel
        flag 1 (0x2l): invalidate all
    flag mapping end*/
}

/*
 * Binds a header item's title, subtitle, body and header image URL to three text views and an
 * image view inside a ConstraintLayout. setViewModel stores the item, raises bit 0x1 in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * instance lock and pushes the four values to the views. The item is not registered as an observed
 * field, so later changes inside it reach the views only after setViewModel or invalidateAll runs
 * again.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import dk.meldenia.coopplus.prime.BindingVariables;

public class BasicDetailBinding extends BasicOverviewListHeaderBinding {

    /**
     * Both are null because this layout has no included layouts and no id-only views, so
     * mapBindings fills the array only from views the layout marks for binding.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // General
    private long mDirtyFlags = -1L;

    public BasicDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings is asked for five slots: slot 0 is the root layout, and slots 1 to 4 hold
        // the image view and the three text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BasicDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Slot 4 becomes primaryText, slot 3 secondaryText, slot 2 titleText and
        // slot 1 iconImage.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // initialize fields
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout put on these views once they
        // have been collected.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        // root tag
        setRootTag(root);
        // runs invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2, the full-refresh bit, is set here. executeBindings tests the mask 0x3,
            // so either this bit or the item bit 0x1 refreshes all four views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.prime.details.basic.BasicHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable dk.meldenia.coopplus.prime.details.basic.BasicHeaderItem ViewModel) {
        // The field is assigned before the dirty bit is raised, so the pass that is requested
        // reads the new item.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setViewModel that arrives
            // while the views are being updated therefore raises a fresh bit and causes another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        dk.meldenia.coopplus.prime.details.basic.BasicHeaderItem viewModel = this.viewModel;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelIcon = null;

        if (((dirtyFlags & 0x3L) != 0)) {


                // With a null item all four locals stay null, so the texts are cleared and the
                // image loader receives a null URL.
                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIcon = viewModel.getHeaderImageUrl();
                    // read viewModel.description
                    viewModelDescription = viewModel.getBody();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The body goes to primaryText, the subtitle to secondaryText, the title to titleText
            // and the header image URL to iconImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.iconImage, viewModelIcon);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

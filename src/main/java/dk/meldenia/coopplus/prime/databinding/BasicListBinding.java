/*
 * Binds an overview view model to a toolbar and a recycler view in a LinearLayout, and routes the
 * toolbar's close click back to the model. The model is registered as observed local field 0. A
 * title change raises bit 0x2, an items change raises 0x4, and a new model raises 0x1.
 * executeBindings reads only the properties whose masks match and updates the matching views,
 * while the one-time bit 0x8 installs the adapter and the close listener. A close click reaches
 * onPositionClick, which calls navigateBack when a model is set.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import dk.meldenia.coopplus.prime.BindingVariables;

@SuppressWarnings({"unchecked", "deprecation"})
public class BasicListBinding extends BasicListBaseBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener closeClickListener;
    // General
    private long mDirtyFlags = -1L;

    public BasicListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots are used: 0 is the root layout, 1 the toolbar and 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the observed view model.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
        // initialize fields
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        // root tag
        setRootTag(root);
        // listeners
        this.closeClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // runs invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 stands for one-time setup. The masks 0xb and 0xd used below both include it,
            // so the first pass also binds the title and the items.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel ViewModel) {
        // The new model is registered as local field 0 so that its property notifications reach
        // onFieldChange. Only the model currently set is observed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. A true result from the handler makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel ViewModel, int fieldId) {
        // _all means any property may have changed, so it is treated like a new model (0x1), which
        // re-reads both the title and the items. Property ids other than the three checked return
        // false and cause no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.screenTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.items) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel viewModel = this.viewModel;
        java.util.List<io.brivafen.mvvm.recycler.DiffableItem> viewModelBasicInfoItems = null;

        // 0xf is the union of all four bits; when none of them is set, nothing is read.
        if (((dirtyFlags & 0xfL) != 0)) {


            // 0xb is 0x8 | 0x2 | 0x1, so the title is re-read on setup, on a new model or on a
            // title change. Example: an items-only change gives flags 0x4, and 0x4 & 0xb = 0, so
            // the title is left untouched.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getScreenTitle();
                    }
            }
            // 0xd is 0x8 | 0x4 | 0x1, so the items are re-read on setup, on a new model or on an
            // items change. A title-only change gives 0x2 & 0xd = 0 and skips this block.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.basicInfoItems
                        viewModelBasicInfoItems = viewModel.getItems();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only in the pass after invalidateAll, and it installs the adapter before
            // setItems runs further down in the same pass.
            this.recyclerView.setAdapter(dk.meldenia.coopplus.prime.details.basic.BasicOverviewAdapter.newInstance());
            this.toolbar.setOnClose(this.closeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.recyclerView, viewModelBasicInfoItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.toolbar.setToolbarTitle(viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel unusedPlaceholder = null;
        // The position and the view are not consulted. Every call navigates back when a model is
        // set and does nothing when it is null.
        dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.navigateBack();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.basicInfoItems
        flag 3 (0x8L): null
    flag mapping end*/
}

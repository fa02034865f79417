/*
 * Drives the product search screen from one ProductSearchViewModel: the loading view, background
 * image, no-result title, product grid, search-term list, search bar and the included toolbar.
 * setProduct registers the model as observable slot 3; each property change it fires sets one
 * dirty bit in onProductChanged, and executeBindings reads and writes only the values whose mask
 * contains a set bit. Bit 0x1000 (invalidate all) sits inside every mask, and it alone installs
 * the two list adapters. mDirtyFlags is guarded by synchronized(this). After its own views are
 * bound, each pass also runs the toolbar binding, so the parent and the included toolbar settle
 * together.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.ProductSearchViewModel;
import dk.meldenia.coopplus.coopfood.products.listing.ProductAdapter;
import dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.coopfood.ui.FoodSearchBar;
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;
import dk.meldenia.coopplus.ui.search.SearchTermAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProductListBinding3 extends ProductSearchBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. Slot 0 (the root) includes cf_toolbar, whose binding lands in slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"cf_toolbar"}, new int[] {6}, new int[] {R.layout.cf_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The container view is found by id, in slot 7; the remaining views are found by tag.
        sViewsWithIds.put(R.id.container, 7);
    }

    private final ConstraintLayoutImageTarget mImageTarget;
    private final TextView mTitle;

    public ProductListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration and onFieldChange use (ids 0
        // to 3).
        super(bindingComponent, root, 4
            , (BubbleLoadView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (FoodSearchBar) bindings[1]
            , (SummaryBinding) bindings[6]
            );
        this.loadView.setTag(null);
        this.mImageTarget = (ConstraintLayoutImageTarget) bindings[0];
        this.mImageTarget.setTag(null);
        this.mTitle = (TextView) bindings[4];
        this.mTitle.setTag(null);
        this.productList.setTag(null);
        this.categoryList.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit (0x1000) is set. Every mask checked in
                // executeBindings includes it, so the next pass reads and writes everything and
                // reinstalls the adapters.
                mDirtyFlags = 0x1000l;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings runs it as part of this
        // binding's pass.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout variable FoodCodes.viewModel is routed to setProduct; other ids return false.
        if (FoodCodes.viewModel == variableId) {
            setProduct((ProductSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(ProductSearchViewModel Product) {
        // Registering the model in slot 3 makes its property-change callbacks arrive at
        // onFieldChange with localFieldId 3.
        updateRegistration(3, Product);
        this.viewModel = Product;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true return tells the
        // framework a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((SummaryBinding) object, fieldId);
            case 1 :
                return onPopularChanged((ProductListViewModel) object, fieldId);
            case 2 :
                return onSearchBarChanged((BasketToolbarViewModel) object, fieldId);
            case 3 :
                return onProductChanged((ProductSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(SummaryBinding Toolbar, int fieldId) {
        // FoodCodes._all means every property may have changed; the handlers below map it to the
        // whole-object bit of their slot.
        if (fieldId == FoodCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onPopularChanged(ProductListViewModel Popular, int fieldId) {
        if (fieldId == FoodCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == FoodCodes.itemViewModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchBarChanged(BasketToolbarViewModel SearchBar, int fieldId) {
        if (fieldId == FoodCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onProductChanged(ProductSearchViewModel Product, int fieldId) {
        // _all on the model sets 0x8, the same bit setProduct uses, and 0x8 appears in every mask
        // apart from the one that installs the adapters.
        if (fieldId == FoodCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == FoodCodes.backgroundImageUri) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.showKeypad) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.selectedSearchTerm) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.showRecentlySearchedTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.searchTermItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.showNoResultText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.isLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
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
            // The flags are snapshotted and cleared under the lock, so a change fired during this
            // pass re-dirties the binding for the next pass.
            mDirtyFlags = 0;
        }
        ProductSearchViewModel viewModel = this.viewModel;
        boolean viewModelLoading = false;
        Uri viewModelBackgroundImageUri = null;
        boolean viewModelSearchTermsVisible = false;
        List<ProductSearchViewModel.SearchTermItem> viewModelSearchTerms = null;
        boolean viewModelKeypadVisible = false;
        ExpandableItemsViewModel viewModelProductItems = null;
        List viewModelProductItemsItems = null;
        Function1<String, Unit> viewModelOnSearchClicked = null;
        com.jakewharton.rxrelay2.BehaviorRelay<String> viewModelTextChangeRelay = null;
        String viewModelSearchInput = null;
        ProductSearchViewModel toolbarViewModel = null;
        boolean viewModelMessageVisible = false;

        // 0x1ffe covers every bit except 0x1 (toolbar), so a toolbar-only change reads nothing
        // from the model and only runs the toolbar binding at the end.
        if ((dirtyFlags & 0x1ffel) != 0) {
            // Each read is skipped when the model is null, so the defaults above (false, or null)
            // are what get written to the views.
            if (((dirtyFlags & 0x1808l) != 0) && (viewModel != null)) {
                viewModelLoading = viewModel.isLoading();
            }
            if (((dirtyFlags & 0x1028l) != 0) && (viewModel != null)) {
                viewModelBackgroundImageUri = viewModel.getLogoUri();
            }
            if (((dirtyFlags & 0x1108l) != 0) && (viewModel != null)) {
                viewModelSearchTermsVisible = viewModel.isRecentSearch();
            }
            if (((dirtyFlags & 0x1208l) != 0) && (viewModel != null)) {
                viewModelSearchTerms = viewModel.getSearchTermsViewModels();
            }
            if (((dirtyFlags & 0x1048l) != 0) && (viewModel != null)) {
                viewModelKeypadVisible = viewModel.getShowKeypad();
            }
            // 0x101a combines invalidate-all, the model, the item list and the product-items
            // object, so a new items object or a new list both reach the grid.
            if ((dirtyFlags & 0x101al) != 0) {
                if (viewModel != null) {
                    viewModelProductItems = viewModel.getProductsViewModel();
                }
                // Re-registering slot 1 on each of these passes keeps the observed object in step
                // with what getProductsViewModel currently returns.
                updateRegistration(1, viewModelProductItems);
                if (viewModelProductItems != null) {
                    viewModelProductItemsItems = viewModelProductItems.getItemViewModels();
                }
            }
            if (((dirtyFlags & 0x1008l) != 0) && (viewModel != null)) {
                viewModelOnSearchClicked = viewModel.getOnSearchTermClicked();
                viewModelTextChangeRelay = viewModel.getTextChangeRelay();
            }
            if (((dirtyFlags & 0x1088l) != 0) && (viewModel != null)) {
                viewModelSearchInput = viewModel.getSelectedSearchTerm();
            }
            // Mask 0x100c includes bit 0x4, which onSearchBarChanged sets for slot 2.
            if ((dirtyFlags & 0x100cl) != 0) {
                // the view model also backs the included toolbar
                toolbarViewModel = viewModel;
                // The same model object is also observed in slot 2, so a change reported through
                // that slot is handled by onSearchBarChanged and rebinds the toolbar.
                updateRegistration(2, toolbarViewModel);
            }
            if (((dirtyFlags & 0x1408l) != 0) && (viewModel != null)) {
                viewModelMessageVisible = viewModel.getShowNoResultText();
            }
        }
        if ((dirtyFlags & 0x1808l) != 0) {
            ViewUtils.setVisible(this.loadView, viewModelLoading);
        }
        if ((dirtyFlags & 0x1028l) != 0) {
            // bg_coop_food is passed to the loader together with the URI; that drawable is
            // resolved again on every reload.
            PicassoImageLoader.loadInto(this.mImageTarget, viewModelBackgroundImageUri, AppCompatResources.getDrawable(mImageTarget.getContext(), R.drawable.bg_coop_food));
        }
        if ((dirtyFlags & 0x1408l) != 0) {
            ViewUtils.setVisible(this.mTitle, viewModelMessageVisible);
        }
        // Only a full invalidate reaches this block, so the adapters and list configuration are
        // set up once per invalidateAll, not on each model change.
        if ((dirtyFlags & 0x1000l) != 0) {
            this.productList.setAdapter(ProductAdapter.create());
            RecyclerViewUtils.configure(this.productList, Boolean.TRUE, GridSpacingItemDecoration.create(2, 2), Boolean.FALSE);
            this.categoryList.setAdapter(SearchTermAdapter.create());
            RecyclerViewUtils.configure(this.categoryList, null, GridSpacingItemDecoration.create(1, 2), null);
        }
        if ((dirtyFlags & 0x101al) != 0) {
            // Runs after the adapters above in the same pass, so on the first bind the items go to
            // the new adapter.
            RecyclerViewUtils.setItems(this.productList, viewModelProductItemsItems);
        }
        if ((dirtyFlags & 0x1108l) != 0) {
            ViewUtils.setVisible(this.categoryList, viewModelSearchTermsVisible);
        }
        if ((dirtyFlags & 0x1208l) != 0) {
            RecyclerViewUtils.setItems(this.categoryList, viewModelSearchTerms);
        }
        if ((dirtyFlags & 0x1048l) != 0) {
            this.searchBar.setKeypadVisibility(viewModelKeypadVisible);
        }
        if ((dirtyFlags & 0x1008l) != 0) {
            this.searchBar.setOnSearchClicked(viewModelOnSearchClicked);
            this.searchBar.setTextChangeRelay(viewModelTextChangeRelay);
        }
        if ((dirtyFlags & 0x1088l) != 0) {
            this.searchBar.setSearchInput(viewModelSearchInput);
        }
        if ((dirtyFlags & 0x100cl) != 0) {
            // The model is pushed into the toolbar binding before the toolbar's own pass runs on
            // the last line.
            this.toolbar.setViewModel(toolbarViewModel);
        }
        // Runs the included binding's pending work now, so the toolbar picks up the view model set
        // above in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): toolbar
        flag 1 (0x2l): viewModel.productItems
        flag 2 (0x4l): viewModel as toolbar view model
        flag 3 (0x8l): viewModel
        flag 4 (0x10l): viewModel.productItems.items
        flag 5 (0x20l): viewModel.backgroundImageUri
        flag 6 (0x40l): viewModel.keypadVisible
        flag 7 (0x80l): viewModel.searchInput
        flag 8 (0x100l): viewModel.searchTermsVisible
        flag 9 (0x200l): viewModel.searchTerms
        flag 10 (0x400l): viewModel.messageVisible
        flag 11 (0x800l): viewModel.loading
        flag 12 (0x1000l): invalidate all
    flag mapping end*/
}

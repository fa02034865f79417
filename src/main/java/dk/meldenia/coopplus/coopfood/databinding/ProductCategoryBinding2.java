/*
 * Binds a category browsing screen to a CategoryViewModel. The screen has a loading view, a logo
 * image target, a category tab bar, two RecyclerViews, and two included layouts, a toolbar and a
 * fake search bar, held as child bindings. setCategory registers the model under local field 4, so
 * its property changes arrive in onFieldChange, which maps each property id to its own bit in
 * mDirtyFlags. executeBindings takes and clears the mask under the lock, reads only the getters
 * whose masks match, writes the matching views, and then flushes both child bindings. The same
 * pass registers the product list model under local field 2, so changes to its item list also set
 * bits.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.category.CategoryItemAdapter;
import dk.meldenia.coopplus.coopfood.products.listing.ProductAdapter;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;

import java.util.List;

public class ProductCategoryBinding2 extends ProductCategoryBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, used as the Picasso target for the logo.
     */
    private final ConstraintLayoutImageTarget imageTarget;
    /**
     * Created once in the constructor, with this binding as its handler, and attached to the root
     * of categoryAdapterBinding on each full rebind.
     */
    private final View.OnClickListener clickListener;
    // One bit per observed field or property; 0x2000 requests a full rebind
    private long mDirtyFlags = -1L;

    static {
        // Eight slots. The layout at slot 0 includes cf_toolbar as slot 6, and the one at slot 1
        // includes cf_fake_search_bar as slot 7; those two slots hold child bindings, not views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"cf_toolbar"}, new int[]{6}, new int[]{R.layout.cf_toolbar});
        sIncludes.setIncludes(1, new String[]{"cf_fake_search_bar"}, new int[]{7}, new int[]{R.layout.cf_fake_search_bar});
        sViewsWithIds = null;
    }

    public ProductCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local field ids, 0 to 4, that onFieldChange handles.
        super(bindingComponent, root, 5, (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[5],
                (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding) bindings[7],
                (dk.meldenia.coopplus.coopfood.ui.CategoryTabbar) bindings[2],
                (dk.meldenia.coopplus.coopfood.databinding.SummaryBinding) bindings[6]);
        this.loadView.setTag(null);
        this.containerLayout.setTag(null);
        this.imageTarget = (ConstraintLayoutImageTarget) bindings[0];
        this.imageTarget.setTag(null);

        this.productsList.setTag(null);
        this.categoryList.setTag(null);
        this.categoryTabbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the full-rebind bit; every mask tested in executeBindings includes
            // it.
            mDirtyFlags = 8192L;
        }
        // The child bindings are invalidated too, so a full rebind also redraws the toolbar and
        // the search bar.
        sectionBinding.invalidateAll();
        categoryAdapterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child binding counts as pending for this screen.
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        if (categoryAdapterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setCategory((dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel Category) {
        // Registers the new model as local field 4 before storing it, so its property changes are
        // routed to onChangeCategory.
        updateRegistration(4, Category);
        this.category = Category;
        synchronized (this) {
            // 0x10 is part of every category mask, so replacing the model refreshes every view
            // derived from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 arrive for the SummaryBinding and ImageTextCardBinding objects, 2 for the
        // product list model, and 3 and 4 for objects registered with the category. A true result
        // tells the library that this binding is now dirty.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((dk.meldenia.coopplus.coopfood.databinding.SummaryBinding) object, fieldId);
            case 1:
                return onChangeViewModel((dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding) object, fieldId);
            case 2:
                return onChangeProducts((dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel) object, fieldId);
            case 3:
                return onChangeTabs((dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel) object, fieldId);
            case 4:
                return onChangeCategory((dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(dk.meldenia.coopplus.coopfood.databinding.SummaryBinding HeaderBinding, int fieldId) {
        // Only a whole-object change (_all) is tracked here; any other field id returns false and
        // marks nothing.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding ViewModel, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProducts(dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel Products, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.itemViewModels) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabs(dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel Tabs, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategory(dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel Category, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.restaurantLogoUri) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.showTabbar) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == androidx.databinding.library.baseAdapters.BR.categoryViewModels) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == androidx.databinding.library.baseAdapters.BR.selectedCategoryId) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.showProducts) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == androidx.databinding.library.baseAdapters.BR.productsHidden) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoading = false;
        boolean categoryShowProducts = false;
        List categoryCategories = null;
        kotlin.jvm.functions.Function1 categoryOnTabSelectedListener = null;
        dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel category = this.category;
        List productsFoodProducts = null;
        android.net.Uri categoryRestaurantLogoUri = null;
        boolean categoryHasProducts = false;
        int tabsSelectedTabId = 0;
        dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel products = null;
        boolean tabsShow = false;

        // Example: a loading change sets 0x1000. 0x1000 & 0x3010 is nonzero while every other mask
        // misses that bit, so only loadView's visibility changes.
        if ((dirtyFlags & 0x3010L) != 0) {
            if (category != null) {
                modelLoading = category.isLoading();
            }
        }

        if ((dirtyFlags & 0x2210L) != 0) {
            if (category != null) {
                tabsSelectedTabId = category.getSelectedCategoryId();
            }
        }

        if ((dirtyFlags & 0x2410L) != 0) {
            if (category != null) {
                categoryShowProducts = category.getShowProducts();
            }
        }

        if ((dirtyFlags & 0x2110L) != 0) {
            if (category != null) {
                categoryCategories = category.getCategoryViewModels();
            }
        }

        if ((dirtyFlags & 0x2010L) != 0) {
            if (category != null) {
                categoryOnTabSelectedListener = category.getCategorySelectedCallback();
            }
        }

        if ((dirtyFlags & 0x2050L) != 0) {
            if (category != null) {
                categoryRestaurantLogoUri = category.getLogoUri();
            }
        }

        // The getProductsHidden value decides the visibility of productsList below.
        if ((dirtyFlags & 0x2810L) != 0) {
            if (category != null) {
                categoryHasProducts = category.getProductsHidden();
            }
        }

        // Mask 0x2034 covers a new category (0x10), a replaced or changed product model (0x4) and
        // a changed item list (0x20).
        if ((dirtyFlags & 0x2034L) != 0) {
            if (category != null) {
                products = category.getProductViewModel();
            }

            // Points local field 2 at the product model the category currently returns, so
            // onChangeProducts follows that model.
            updateRegistration(2, products);

            if (products != null) {
                productsFoodProducts = products.getItemViewModels();
            }
        }

        if ((dirtyFlags & 0x2090L) != 0) {
            if (category != null) {
                tabsShow = category.getShowTabbar();
            }
        }

        // Local field 3 is registered with the category object itself when the category or field 3
        // changes.
        if ((dirtyFlags & 0x2018L) != 0) {
            updateRegistration(3, category);
        }

        if ((dirtyFlags & 0x3010L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, modelLoading);
        }
        if ((dirtyFlags & 0x2050L) != 0) {
            // Loads the logo URI into slot 0 together with the bg_coop_food drawable resolved from
            // that view's context; a null model gives a null URI.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadInto(this.imageTarget, categoryRestaurantLogoUri, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageTarget.getContext(), R.drawable.bg_coop_food));
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.productsList, categoryHasProducts);
        }
        // Runs only on a full rebind, that is, in the constructor's pass and after any later
        // invalidateAll. Because this block comes before the setItems blocks in the same pass,
        // each list has its adapter and configuration before it receives items.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.productsList.setAdapter(CategoryItemAdapter.create());
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.configure(this.productsList, true, dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration.create(1, 2), null);
            this.categoryList.setAdapter(ProductAdapter.create());
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.configure(this.categoryList, true, dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration.create(2, 2), false);
            this.categoryAdapterBinding.getRoot().setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x2110L) != 0) {
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.productsList, categoryCategories);
            // The same category list feeds both productsList and the tab bar.
            this.categoryTabbar.setCategoryTabs(categoryCategories);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.categoryList, categoryShowProducts);
        }
        if ((dirtyFlags & 0x2034L) != 0) {
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.categoryList, productsFoodProducts);
        }
        if ((dirtyFlags & 0x2090L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.categoryTabbar, tabsShow);
        }
        // The listener is set before setTabSelectedBy below, within the same pass.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.categoryTabbar.setOnTabSelectedListener(categoryOnTabSelectedListener);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            this.categoryTabbar.setTabSelectedBy(tabsSelectedTabId);
        }
        if ((dirtyFlags & 0x2018L) != 0) {
            // The category model is handed to the child binding, which runs its own pass in
            // executeBindingsOn below.
            this.sectionBinding.setViewModel(category);
        }
        // The children run after the parent, so they see the view model just set on them.
        executeBindingsOn(sectionBinding);
        executeBindingsOn(categoryAdapterBinding);
    }

    @Override
    public final void onItemClick(int position, View view) {
        dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel category = this.category;
        boolean categoryJavaLangObjectNull = false;

        categoryJavaLangObjectNull = (category) != (null);
        if (categoryJavaLangObjectNull) {
            category.openSearch();
        }
    }
}

/*
 * Binds a PopularItemsViewModel to the popular-products screen: a loading view, an empty-state
 * text, a logo image target, a tab bar, a grid product list, and two included layouts for the
 * toolbar and a fake search bar. Setters and observed changes record what changed as bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose mask matches. The same view model object is observed under
 * two local ids, 4 as the product and 3 as the toolbar model, and its product adapter is observed
 * under id 2, so onFieldChange can give each change its own bit. Clicks on the fake search bar
 * come back through onItemClick and open search on the view model.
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

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.listing.ProductAdapter;
import dk.meldenia.coopplus.coopfood.products.PopularItemsViewModel;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.coopfood.ui.PopularTab;
import dk.meldenia.coopplus.coopfood.ui.PopularTabbar;
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PopularProductsBinding2 extends PopularProductsBinding implements ClickListener.ItemClickHandler {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEW_ID_MAP;

	private final View.OnClickListener clickListener;
	private final ConstraintLayoutImageTarget imageTarget;
	// One bit per observed object or property; 0x800 requests a full rebind
	private long dirtyFlags = -1L;

	static {
		// There are eight binding slots. The root (slot 0) includes cf_toolbar into slot 6, and
		// the search bar container (slot 1) includes cf_fake_search_bar into slot 7. The
		// constructor passes slots 6 and 7 on as the toolbar and fake search bar bindings. No
		// views are found by id, so VIEW_ID_MAP stays null.
		INCLUDES = new ViewDataBinding.IncludedLayouts(8);
		INCLUDES.setIncludes(0, new String[]{"cf_toolbar"}, new int[]{6}, new int[]{R.layout.cf_toolbar});
		INCLUDES.setIncludes(1, new String[]{"cf_fake_search_bar"}, new int[]{7}, new int[]{R.layout.cf_fake_search_bar});
		VIEW_ID_MAP = null;
	}

	public PopularProductsBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
	}

	private PopularProductsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the count of observable local field ids, 0 to 4, that onFieldChange dispatches
		// on.
		super(bindingComponent, root, 5
			, (BubbleLoadView) bindings[5]
			, (LinearLayout) bindings[1]
			, (TextView) bindings[4]
			, (RecyclerView) bindings[3]
			, (ImageTextCardBinding) bindings[7]
			, (PopularTabbar) bindings[2]
			, (SummaryBinding) bindings[6]);

		this.loadingView.setTag(null);
		this.searchBarContainer.setTag(null);
		this.emptyText.setTag(null);

		this.imageTarget = (ConstraintLayoutImageTarget) bindings[0];
		this.imageTarget.setTag(null);
		this.productList.setTag(null);
		this.tabBar.setTag(null);

		this.setRootTag(root);
		this.clickListener = new ClickListener(this, 1);
		// Replaces the -1 initial value with 0x800 alone, so the first executeBindings runs every
		// step, including the one-time list setup.
		this.invalidateAll();
	}

	private boolean onChangeToolbar(dk.meldenia.coopplus.coopfood.databinding.SummaryBinding v, int fieldId) {
		if (fieldId == dk.meldenia.coopplus.coopfood.BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;

		}
		return false;
	}

	private boolean onChangeFakeSearchBar(dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding v, int fieldId) {
		if (fieldId == dk.meldenia.coopplus.coopfood.BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;

		}
		return false;
	}

	/**
	 * Fires for the adapter object registered under id 2 in executeBindings. An itemViewModels
	 * change sets 0x20, which only the 0x834 mask reads, so only the list items are sent again.
	 */
	private boolean onChangeProductList(dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel v, int fieldId) {
		if (fieldId == dk.meldenia.coopplus.coopfood.BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;

		} else if (fieldId == dk.meldenia.coopplus.coopfood.BR.itemViewModels) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;

		}
		return false;
	}

	private boolean onChangeUiState(BasketToolbarViewModel v, int fieldId) {
		if (fieldId == dk.meldenia.coopplus.coopfood.BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;

		}
		return false;
	}

	/**
	 * Each observed property of the view model gets its own bit: backgroundUri 0x40,
	 * mineTabDisabled 0x80, selectedTab 0x100, emptyTextVisible 0x200, loading 0x400. A
	 * whole-object change sets 0x10, which each mask that reads the view model includes. Unknown
	 * ids return false, so no rebind is requested.
	 */
	private boolean onChangeProduct(PopularItemsViewModel v, int fieldId) {
		if (fieldId == dk.meldenia.coopplus.coopfood.BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;

		} else if (fieldId == dk.meldenia.coopplus.coopfood.BR.backgroundUri) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;

		} else if (fieldId == dk.meldenia.coopplus.coopfood.BR.mineTabDisabled) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;

		} else if (fieldId == dk.meldenia.coopplus.coopfood.BR.selectedTab) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;

		} else if (fieldId == dk.meldenia.coopplus.coopfood.BR.emptyTextVisible) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;

		} else if (fieldId == dk.meldenia.coopplus.coopfood.BR.loading) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;

		}
		return false;
	}

	public void setProduct(PopularItemsViewModel product) {
		// Observes the new view model under local id 4, so its property changes reach
		// onChangeProduct through onFieldChange.
		this.updateRegistration(4, product);
		this.mProduct = product;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		// The layout variable is named viewModel, which is why setVariable routes BR.viewModel
		// here.
		this.notifyPropertyChanged(dk.meldenia.coopplus.coopfood.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeToolbar((dk.meldenia.coopplus.coopfood.databinding.SummaryBinding) object, fieldId);
			case 1:
				return onChangeFakeSearchBar((dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding) object, fieldId);
			case 2:
				return onChangeProductList((dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel) object, fieldId);
			case 3:
				return onChangeUiState((BasketToolbarViewModel) object, fieldId);
			case 4:
				return onChangeProduct((PopularItemsViewModel) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (dk.meldenia.coopplus.coopfood.BR.viewModel == variableId) {
			setProduct((PopularItemsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		// The bits are copied and reset inside the lock, so a change that arrives while views are
		// being updated sets fresh bits for another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PopularItemsViewModel product = this.mProduct;
		PopularItemsViewModel toolbarProduct = null;
		PopularTab productStateSelectedTabT = null;
		Function1<PopularTab, Unit> productOnTabSelectedListener = null;
		List productListPopularProductsC = null;
		Uri productCategoryLogoUri = null;
		boolean productSpinner = false;
		boolean productStateMineTabDisabled = false;
		boolean programCouponIsInEmpty = false;

		// 0xffc covers every bit except the two include bits, 0x1 and 0x2. When only an included
		// layout changed, nothing is read here, and only the executeBindingsOn calls at the end do
		// work.
		if ((dirtyFlags & 0xffcL) != 0) {


			// Each mask is the full-rebind bit 0x800, plus the whole-object bit 0x10, plus the
			// property bit for that value. For example, a backgroundUri change sets 0x40, which
			// only 0xffc and 0x850 match, so only the logo is reloaded.
			if ((dirtyFlags & 0xc10L) != 0) {

						if (product != null) {
							productSpinner = product.isLoading();
						}
			}
			if ((dirtyFlags & 0x910L) != 0) {

						if (product != null) {
							productStateSelectedTabT = product.getTabSelected();
						}
			}
			if ((dirtyFlags & 0x810L) != 0) {

						if (product != null) {
							productOnTabSelectedListener = product.getTabSelectedCallback();
						}
			}
			if ((dirtyFlags & 0x890L) != 0) {

						if (product != null) {
							productStateMineTabDisabled = product.isMineEmpty();
						}
			}
			if ((dirtyFlags & 0x850L) != 0) {

						if (product != null) {
							productCategoryLogoUri = product.getLogoUri();
						}
			}
			// 0x834 adds the adapter bits 0x4 and 0x20. The adapter is registered again on each
			// matching pass, so observation follows whichever adapter the view model now returns.
			// A null product or null adapter leaves the item list null.
			if ((dirtyFlags & 0x834L) != 0) {
						ExpandableItemsViewModel productItems = null;

						if (product != null) {
							productItems = product.getProductAdapter();
						}
						this.updateRegistration(2, productItems);


						if (productItems != null) {
							productListPopularProductsC = productItems.getItemViewModels();
						}
			}
			// 0x818 includes 0x8 from id 3. The toolbar is bound to the same object as the
			// product, and that object is observed a second time so its changes also rebind the
			// toolbar.
			if ((dirtyFlags & 0x818L) != 0) {

						toolbarProduct = product;
						this.updateRegistration(3, toolbarProduct);
			}
			if ((dirtyFlags & 0xa10L) != 0) {

						if (product != null) {
							programCouponIsInEmpty = product.isEmptyState();
						}
			}
		}
		if ((dirtyFlags & 0xc10L) != 0) {

			ViewUtils.setVisible(this.loadingView, productSpinner);
		}
		if ((dirtyFlags & 0xa10L) != 0) {

			ViewUtils.setVisible(this.emptyText, programCouponIsInEmpty);
		}
		if ((dirtyFlags & 0x850L) != 0) {

			PicassoImageLoader.loadInto(this.imageTarget, productCategoryLogoUri, AppCompatResources.getDrawable(this.imageTarget.getContext(), R.drawable.bg_coop_food));
		}
		// Only the full-rebind bit reaches this block, so the adapter, the two-column spacing and
		// the click listener are set once per invalidateAll, not on each data change. Because this
		// block comes before setItems, the adapter is already in place when the first item list is
		// sent.
		if ((dirtyFlags & 0x800L) != 0) {

			this.productList.setAdapter(ProductAdapter.create());
			RecyclerViewUtils.configure(this.productList, true, GridSpacingItemDecoration.create(2, 2), false);
			this.fakeSearchBar.getRoot().setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x834L) != 0) {

			RecyclerViewUtils.setItems(this.productList, productListPopularProductsC);
		}
		// Tab bar updates are split by bit, so a selectedTab change (0x100) reaches only
		// setSelectedTab and leaves the listener and the disabled state untouched.
		if ((dirtyFlags & 0x890L) != 0) {

			this.tabBar.setMineTabDisabled(productStateMineTabDisabled);
		}
		if ((dirtyFlags & 0x810L) != 0) {

			this.tabBar.setOnTabSelectedListener(productOnTabSelectedListener);
		}
		if ((dirtyFlags & 0x910L) != 0) {

			this.tabBar.setSelectedTab(productStateSelectedTabT);
		}
		if ((dirtyFlags & 0x818L) != 0) {

			this.toolbar.setViewModel(toolbarProduct);
		}
		// Included bindings are flushed on every pass, whatever bits were set here, so their own
		// pending changes run along with this one.
		ViewDataBinding.executeBindingsOn(this.toolbar);
		ViewDataBinding.executeBindingsOn(this.fakeSearchBar);
	}

	@Override
	public final void onItemClick(int position, View v) {
		// Position and view are ignored, and with no view model set the click does nothing.
		PopularItemsViewModel product = this.mProduct;

		boolean productItemsC0 = (product) != (null);
		if (productItemsC0) {



			product.openSearch();
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, leaving 0x800 alone, which every view mask contains. The
			// included bindings are invalidated too, so they also fully rebind.
			dirtyFlags = 0x800L;
		}
		this.toolbar.invalidateAll();
		this.fakeSearchBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Pending work in either included layout also counts as pending here.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		if (this.fakeSearchBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
}

/*
 * Hosts the shopping list overview: a grid RecyclerView filled from ShoppingListViewModel, with
 * swipe and drag gestures handed to the view model. Two overlays, options and add item, are added
 * as child fragments. Each is opened or closed when its view-model flag changes, and is added to
 * the child back stack, so only one can be shown at a time. An overlay is closed again through
 * navigateTo or the isViewActive getter. When rows are inserted, an adapter observer scrolls to
 * the header of the new item's category.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.background.ImageLoader
import dk.meldenia.coopplus.core.navigation.transition.FadeAndSlideTransitionSettings
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.ShoppingListScreens
import dk.meldenia.coopplus.shoppinglist.databinding.OverviewBindingBase
import dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment
import dk.meldenia.coopplus.shoppinglist.viewmodel.AddTextFragment

import javax.inject.Inject
import javax.inject.Provider

class ShoppingListOverviewFragment :
    BaseViewModelFragment<ShoppingListViewModel, OverviewBindingBase>(),
    ShoppingListViewModel.ShoppingListView,
    AddTextFragment.Listener {

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListViewModel>

    @Inject
    lateinit var backgroundImageProvider: BackgroundImageProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The adapter lives as long as the fragment, not the view, so the observer below is registered
     * in onViewCreated and unregistered in onDestroyView.
     */
    private val adapter = ShoppingListAdapter()
    /**
     * For inserted item rows that are checkable, smoothly scrolls to their category header when
     * that header lies above the insertion point.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val positionEnd = positionStart + itemCount
            // Example: with 6 items, an insert at 5 of 1 item gives positionEnd 6 and is handled,
            // while an insert at 5 of 2 items gives 7 and is skipped.
            if (positionStart >= adapter.itemCount || positionEnd > adapter.itemCount) {
                return // Range lies outside the adapter's items, do nothing
            }
            for (adapterPosition in positionStart until positionEnd) {
                val newItem = adapter.getItem(adapterPosition)
                if (newItem !is ShoppingListItemRow) {
                    continue // Not a list item, do nothing
                }
                if (!newItem.isCheckable) {
                    continue
                }
                // Scroll to the header of this item's category, if it comes before the range
                for (otherAdapterPosition in 0 until positionStart) {
                    val otherItem = adapter.getItem(otherAdapterPosition)
                    if (otherItem !is ShoppingListViewModel.CategoryHeader) {
                        continue // Not a category header
                    }
                    // Headers are matched by comparing their display name with the item's category
                    // string, scanning from the top, so the first equal header wins.
                    if (otherItem.displayName == newItem.item.category) {
                        binding.recyclerView.smoothScrollToPosition(otherAdapterPosition)
                        // Returning leaves the whole callback, so later items in the same inserted
                        // range are not examined.
                        return
                    }
                }
            }
        }
    }

    override val trackingPage: TrackingPage? get() = ShoppingListScreens.listScreen

    /**
     * Re-announces viewMode on the view model so the viewMode observer registered in onViewCreated
     * rebuilds the grid.
     */
    override fun onViewModeChanged() {
        viewModel.notifyPropertyChanged(BR.viewMode)
    }

    override fun onAttach(context: Context) {
        // Injection must come first: the bound reference viewModelProvider::get reads the lateinit
        // provider as soon as it is evaluated, and would throw if the provider were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_overview_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val elevation = resources.getDimension(R.dimen.sl_overlay_elevation)
        ViewCompat.setElevation(binding.addOverlayContainer, elevation)
        ViewCompat.setElevation(binding.optionsOverlayContainer, elevation)

        imageLoader.loadImage(binding.toolbarImage, backgroundImageProvider.getCurrentImage())

        binding.recyclerView.adapter = adapter
        val activity = requireActivity()
        // The span count is set to viewMode, so viewMode serves as the number of columns.
        val layoutManager = GridLayoutManager(activity, viewModel.viewMode)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: with viewMode 2, a position for which isSpanFull is true takes both
            // columns, while two other rows share one line.
            override fun getSpanSize(position: Int) =
                if (adapter.isSpanFull(position)) viewModel.viewMode else 1
        }
        adapter.registerAdapterDataObserver(adapterDataObserver)
        binding.recyclerView.addItemDecoration(GridDividerDecoration(requireActivity()))
        binding.recyclerView.itemAnimator = ShoppingListItemAnimator()

        // The four view-model methods are passed as callbacks, so swipe and drag results are
        // handled in the view model, not here.
        val touchHelperCallback = SwipeDragCallback(
            requireActivity(),
            viewModel::deleteItem,
            viewModel::startMove,
            viewModel::confirmMove,
            viewModel::completeMove
        )
        ItemTouchHelper(touchHelperCallback).attachToRecyclerView(binding.recyclerView)

        // New contents are submitted together with the current span count, so the adapter and the
        // layout manager agree on the number of columns.
        observePropertyChange(viewModel, BR.listItems) {
            adapter.submitList(viewModel.getListItems())
            adapter.setSpanCount(viewModel.viewMode)
        }

        observePropertyChange(viewModel, BR.viewMode) {
            // The cast holds because onViewCreated installs a GridLayoutManager before it
            // registers these observers.
            val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanCount = viewModel.viewMode
            adapter.submitList(viewModel.getListItems())
            adapter.setSpanCount(viewModel.viewMode)
            // Update all items as the number of columns has changed
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        observePropertyChange(viewModel, BR.inSearchMode) {
            showAddItemOverlay(viewModel.isInSearchMode)
        }
        observePropertyChange(viewModel, BR.optionsMenuVisible) {
            showOptionsOverlay(viewModel.isOptionsMenuVisible)
        }
    }

    /**
     * Opening throws IllegalStateException if any entry is already on the child back stack, so the
     * options and add-item overlays are never open together.
     */
    private fun showOptionsOverlay(show: Boolean) {
        if (show) {
            check(childFragmentManager.backStackEntryCount == 0) { "Options menu already visible" }

            childFragmentManager.beginTransaction()
                .add(
                    R.id.options_overlay_container,
                    ShoppingListOptionsFragment.newInstance()
                        .apply {
                            FadeAndSlideTransitionSettings(Gravity.TOP, slideContainerId = R.id.slide_container)
                                .applyFragmentEnterTransitions(this)
                            overviewAction = this@ShoppingListOverviewFragment
                        },
                    OPTIONS_OVERLAY_TAG
                )
                .addToBackStack(null)
                .commit()
        } else {
            // Closing pops only if the tagged overlay exists, so a false flag with nothing shown
            // does nothing.
            removeOverlay(OPTIONS_OVERLAY_TAG)
        }
    }

    private fun showAddItemOverlay(show: Boolean) {
        if (show) {
            check(childFragmentManager.backStackEntryCount == 0) { "Search screen already visible" }

            childFragmentManager.beginTransaction()
                .add(
                    R.id.add_overlay_container,
                    AddTextFragment.newInstance()
                        .apply {
                            FadeAndSlideTransitionSettings(Gravity.TOP, slideContainerId = R.id.toolbar)
                                .applyFragmentEnterTransitions(this)
                            setListener(this@ShoppingListOverviewFragment)
                        },
                    ADD_ITEM_OVERLAY_TAG
                )
                .addToBackStack(null)
                .commit()
        } else {
            removeOverlay(ADD_ITEM_OVERLAY_TAG)
        }
    }

    /**
     * Pops the top child back-stack entry; since at most one overlay is ever added, that entry is
     * the tagged one.
     */
    private fun removeOverlay(tag: String) {
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            childFragmentManager.popBackStack()
        }
    }

    override fun onItemNameEntered(itemName: String) {
        // Empty input is ignored and leaves the current query unchanged.
        if (itemName.isNotEmpty()) {
            viewModel.setSearchQuery(itemName)
        }
    }

    override fun navigateTo(screen: ShoppingListOverviewAction.Screen) {
        // Each screen is closed by clearing its view-model flag, which the matching property
        // observer turns into removing the overlay.
        when (screen) {
            ShoppingListOverviewAction.Screen.SHOPPING_LIST_OPTIONS -> viewModel.isOptionsMenuVisible = false
            ShoppingListOverviewAction.Screen.SHOPPING_LIST_ADD_ITEM -> viewModel.isInSearchMode = false
        }
    }

    /**
     * This getter has side effects: if an overlay is present, it asks for that overlay to close
     * and returns true, otherwise false. The add-item overlay is checked first and also gets a
     * status bar update.
     */
    override val isViewActive: Boolean
        get() = when {
            childFragmentManager.findFragmentByTag(ADD_ITEM_OVERLAY_TAG) != null -> {
                AndroidUtils.updateStatusBar(requireActivity(), showVoucher())
                viewModel.isInSearchMode = false
                true
            }
            childFragmentManager.findFragmentByTag(OPTIONS_OVERLAY_TAG) != null -> {
                viewModel.isOptionsMenuVisible = false
                true
            }
            else -> false
        }

    /**
     * These tags name each overlay when it is added and when the code checks whether it is shown.
     */
    companion object {
        private const val ADD_ITEM_OVERLAY_TAG = "add-item-overlay"
        private const val OPTIONS_OVERLAY_TAG = "options-overlay"
    }
}

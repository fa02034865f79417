/*
 * Shows the basket's item list as a child page of BasketOverviewFragment, sharing that parent's
 * view model through a lazy cast of the parent fragment. After the view is created, it redraws
 * list rows when the selected item changes, and it turns off the list animation when the overview
 * switches screens. A data observer registered on the adapter scrolls the list to newly inserted
 * items. That observer is unregistered in onDestroyView through the stored detach closure.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.binding.BasketFragmentBinding
import javax.inject.Inject

class BasketContentFragment : BaseViewModelFragment<BasketViewModel, BasketFragmentBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<BasketViewModel>

    /**
     * Remembers the previously selected item id. Long.MIN_VALUE, like any value of zero or less,
     * fails the `> 0` checks below and so means no row needs redrawing.
     */
    private var lastSelectedId: Long = Long.MIN_VALUE

    /**
     * This only resolves on first access. It needs the fragment to be hosted by
     * BasketOverviewFragment, or the cast throws.
     */
    private val viewModelLazy = lazy { (requireParentFragment() as BasketOverviewFragment).viewModel }
    private val overviewViewModel: BasketOverviewViewModel by viewModelLazy

    override fun onAttach(context: Context) {
        // Injection runs first because viewModelProvider is handed to initViewModel on the next
        // line.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_basket_content_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsList.setHasFixedSize(true)
        attachScrollListener(binding.itemsList, viewModel.adapter)

        // Refreshes both the previously and the newly selected item
        observePropertyChange(viewModel, BR.selectedItemId) {
            // The old row is redrawn before lastSelectedId is overwritten, so that it loses its
            // selected look.
            if (lastSelectedId > 0) {
                val index = viewModel.itemViewModels.indexOfFirst {
                    it.id == lastSelectedId
                }
                viewModel.adapter.notifyItemChanged(index, true)
            }
            lastSelectedId = viewModel.selectedItemId
            if (lastSelectedId > 0) {
                val newIndex = viewModel.itemViewModels.indexOfFirst {
                    it.id == lastSelectedId
                }
                viewModel.adapter.notifyItemChanged(newIndex, true)

            }
        }

        observePropertyChange(overviewViewModel, BR.activeScreen) {
            // Any change of the overview's screen, including switching back to the cart, disables
            // the list animation.
            viewModel.playAnimation = false
        }
    }

    override fun onDestroyView() {
        detachScrollListener?.invoke()
        detachScrollListener = null
        super.onDestroyView()
    }

    /**
     * Holds the unregister call for the current scroll observer, so the observer is removed
     * together with the view.
     */
    private var detachScrollListener: (() -> Unit)? = null

    private fun attachScrollListener(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Removes any earlier observer first, so that only one observer stays registered on the
        // adapter.
        detachScrollListener?.invoke()
        val listener = ScrollToInsertListener(adapter, view)
        adapter.registerAdapterDataObserver(listener)
        detachScrollListener = { adapter.unregisterAdapterDataObserver(listener) }
    }

    private class ScrollToInsertListener(
            private val adapter: RecyclerView.Adapter<*>,
            private val recyclerView: RecyclerView
    ) : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Worked example: with positionStart 5, itemCount 3 and 8 items, lastInsertedItemPos
            // is 7 and lastItemPos is 7, so the list scrolls.
            val lastInsertedItemPos = positionStart + (itemCount - 1)
            val lastItemPos = adapter.itemCount - 1

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            // Scrolls when no row is fully visible or when the insert reaches the end. An insert
            // at position 0 into 8 items does not scroll while rows are visible.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION
                    || (lastInsertedItemPos) >= lastItemPos) {
                recyclerView.scrollToPosition(lastInsertedItemPos)
            }
        }

    }
}

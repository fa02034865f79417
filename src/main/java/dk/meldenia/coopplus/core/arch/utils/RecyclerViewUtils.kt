/*
 * Top-level helpers, exposed to Java as RecyclerViewUtils, that set up a RecyclerView and push
 * item view models into its adapter. Both item setters do nothing when no adapter is attached.
 * They cast any attached adapter to SimpleViewModelListAdapter.
 */
@file:JvmName("RecyclerViewUtils")

package dk.meldenia.coopplus.core.arch.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dk.meldenia.coopplus.core.ui.recycler.safeScrollToPosition
import io.brivafen.mvvm.list.ItemViewModel
import io.brivafen.mvvm.list.SimpleViewModelListAdapter

/**
 * Each option applies only when it is non-null, so a null leaves that setting on the view as it
 * is.
 */
fun configure(
    recyclerView: RecyclerView,
    hasFixedSize: Boolean? = null,
    itemDecoration: RecyclerView.ItemDecoration? = null,
    animateChanges: Boolean? = null
) {
    hasFixedSize?.also { recyclerView.setHasFixedSize(it) }
    // addItemDecoration adds rather than replaces, so two calls with a decoration stack two
    // decorations.
    itemDecoration?.also { recyclerView.addItemDecoration(it) }

    // Change animations are toggled only when the animator is a SimpleItemAnimator; any other
    // animator is left unchanged.
    animateChanges?.also { animate ->
        (recyclerView.itemAnimator as? SimpleItemAnimator)
            ?.also { it.supportsChangeAnimations = animate }
    }
}

fun setItems(recyclerView: RecyclerView, items: List<ItemViewModel>) {
    recyclerView.adapter?.let {
        // updateItems submits the list, unless the adapter keeps its own list and overrides it.
        (it as SimpleViewModelListAdapter<ItemViewModel, ViewDataBinding>).updateItems(items)
    }
}

fun setItemsAndScrollTo(
    recyclerView: RecyclerView,
    items: List<ItemViewModel>,
    position: Int?
) {
    recyclerView.adapter?.let {
        (it as SimpleViewModelListAdapter<ItemViewModel, ViewDataBinding>).submitList(items) {
            // Scrolling is handed to submitList as its commit callback; a null position skips it.
            position?.let { recyclerView.safeScrollToPosition(it) }
        }
    }
}

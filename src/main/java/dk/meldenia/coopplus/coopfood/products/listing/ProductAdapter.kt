/*
 * Drives a flat list of ProductItemViewModel rows, each shown by a ProductItemViewHolder around a
 * ProductItemBinding3. When a product's expanded flag differs between old and new items, the diff
 * callback returns "should-animate". onBindViewHolder then starts the bounds and fade/slide
 * transitions and hands the actual binding to the base adapter. Item ids come from the product id
 * string so the adapter can report stable ids.
 */
package dk.meldenia.coopplus.coopfood.products.listing

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.ProductItemBinding3
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

class ProductAdapter : io.brivafen.mvvm.recycler.BindingAdapter<ProductItemViewModel, ProductItemBinding3>(ProductAdapter.ProductDiffCallback()) {
    init {
        setHasStableIds(true)
    }

    companion object {
        @JvmStatic
        fun create(): ProductAdapter {
            return ProductAdapter()
        }
    }

    private fun createBoundsTransition(): ChangeBounds {
        return ChangeBounds().apply {
            interpolator = AccelerateDecelerateInterpolator()
            // Runs a 400 ms accelerate-decelerate resize of the quantity view.
            duration = 400
        }
    }

    /**
     * Animates content inside the product.
     */
    private fun createFadeSlideTransition(): TransitionSet {
        return TransitionSet().apply {
            addTransition(Fade().apply {
                addTarget(R.id.expanded_overlay)
            })
            addTransition(Slide(Gravity.START).apply {
                addTarget(R.id.volumeAmountText)
                addTarget(R.id.price)
            })
        }
    }

    override fun getLayoutId() = BR.item

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ProductItemBinding3 {
        // Ignores viewType: every row uses ProductItemBinding3.
        return ProductItemBinding3.inflate(inflater, parent, false)
    }

    override fun getItemId(position: Int): Long {
        // A numeric product id is used as it is, e.g. "1042" gives 1042; any other id, such as
        // "A-17", falls back to its String hash widened to Long.
        val item = getItem(position)
        val id = item.id.toLongOrNull()
        return id
                ?: item.id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("should-animate")) {
            // The cast holds because onCreateViewHolder only creates ProductItemViewHolder. The
            // transitions start before super binds, so they capture the layout from before the
            // bind.
            TransitionManager.beginDelayedTransition((holder as ProductItemViewHolder).itemBinding.quantityView, createBoundsTransition())
            TransitionManager.beginDelayedTransition(holder.itemBinding.contentLayout, createFadeSlideTransition())
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        return ProductItemViewHolder(inflateBinding(AndroidUtils.getLayoutInflater(context), parent, viewType))
    }

    inner class ProductItemViewHolder(val itemBinding: ProductItemBinding3) :
        io.brivafen.mvvm.recycler.BindingViewHolder<ProductItemViewModel, ProductItemBinding3>(itemBinding, getLayoutId())

    private class ProductDiffCallback : io.brivafen.mvvm.recycler.DiffItemCallback<ProductItemViewModel>() {
        override fun getChangePayload(oldItem: ProductItemViewModel, newItem: ProductItemViewModel): Any? {
            // Only a change in expanded state yields the payload; other differences return null
            // and rebind without the transition.
            return if (oldItem.isExpanded() != newItem.isExpanded()) {
                "should-animate"
            } else null
        }
    }
}

/*
 * Feeds a RecyclerView a mixed list of section headers and product rows, each wrapped in a
 * SectionedItem that carries at least one of the two. getItemViewType picks a layout resource per
 * item, and that same id flows through onCreateViewHolder into inflateBinding to choose both the
 * holder and the inflated binding. When the diff callback sees a product's expanded flag flip, it
 * emits the "should-animate" payload, and onBindViewHolder answers by starting bounds and
 * fade/slide transitions before rebinding.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.ProductItemBinding3
import dk.meldenia.coopplus.coopfood.databinding.InspirationItemBinding
import dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.brivafen.mvvm.list.ItemViewModel
import timber.log.Timber

class SectionedProductAdapter : io.brivafen.mvvm.recycler.BindingAdapter<SectionedProductAdapter.SectionedItem, ViewDataBinding>(SectionedProductAdapter.SectionDiffCallback()) {
    init {
        // Stable ids let RecyclerView match view holders to items through getItemId across
        // updates; here those ids come from SectionedItem.id.
        setHasStableIds(true)
    }

    companion object {
        @JvmStatic
        fun create(): SectionedProductAdapter {
            return SectionedProductAdapter()
        }
    }
    /**
     * Resizes and moves the quantity view over 400 ms with an accelerate-decelerate curve when a
     * product expands or collapses.
     */
    private fun createBoundsTransition(): ChangeBounds {
        return ChangeBounds().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }
    }

    /**
     * Animates content inside the product.
     */
    private fun createFadeSlideTransition(): TransitionSet {
        // Fades expanded_overlay and slides volumeAmountText and price in from the start edge; a
        // new set is built for each animated bind.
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

    private class SectionDiffCallback : io.brivafen.mvvm.recycler.DiffItemCallback<SectionedItem>() {
        override fun getChangePayload(oldItem: SectionedItem, newItem: SectionedItem): Any? {
            // Emits the marker only when both old and new items are products whose expanded flag
            // differs, e.g. false then true; any other change yields null, so the row rebinds
            // without animating.
            return if (oldItem.hasProduct() && newItem.hasProduct() && oldItem.product!!.isExpanded() != newItem.product!!.isExpanded()) {
                "should-animate"
            } else null
        }
    }

    /**
     * Holds a header text, a product view model or both; when both are given, the header decides
     * the id.
     */
    class SectionedItem(
        val header: String? = null,
        val product: ProductItemViewModel? = null
    ) : ItemViewModel {
        val id: Long

        init {
            // An item with neither field is rejected: the message is logged and error throws
            // IllegalStateException.
            if (header == null && product == null) {
                Timber.d("Both fields, header and product, cant be null")
                error(Unit)
            }

            // The id is the String hash widened to Long, so two headers with the same text, or a
            // header equal to a product id, get the same id.
            id = (header ?: product!!.id).hashCode().toLong()
        }

        fun hasProduct(): Boolean = product != null

        override fun isSameItem(other: ItemViewModel): Boolean {
            return other is SectionedItem && other.id == id
        }

        /**
         * A header-only item on the other side always counts as unchanged; otherwise the other
         * item's product view model compares itself against this one's product.
         */
        override fun hasSameContents(other: ItemViewModel): Boolean {
            return if (other is SectionedItem) {
                if (other.hasProduct()) {
                    other.product!!.hasSameContents(product as ItemViewModel)
                } else true
            } else false
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionedItem) return false
            if (header != other.header) return false
            if (product != other.product) return false

            return true
        }

        override fun hashCode(): Int {
            var result = header?.hashCode() ?: 0
            result = 31 * result + (product?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SectionedItemVm(header=$header, productViewModel=$product)"
        }

    }

    /**
     * Returns the BR.item binding variable id, which each view holder receives in its constructor.
     */
    override fun getLayoutId() = BR.item

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // viewType is the layout resource id from getItemViewType, so DataBindingUtil inflates
        // cf_product_item or cf_section_header straight from it.
        return DataBindingUtil.inflate(inflater, viewType, parent, false)
    }

    override fun getItemId(position: Int) = getItem(position).id

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).hasProduct()) {
            R.layout.cf_product_item
        } else R.layout.cf_section_header
    }

    /**
     * Product rows are bound with setProduct and executePendingBindings, so the new values are
     * applied in this same pass that the transitions observe; header rows receive the whole
     * SectionedItem through setInspiration.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is ProductViewHolder) {
            if (payloads.contains("should-animate")) {
                // beginDelayedTransition records the current layout now and animates toward the
                // state the binding below produces, so it has to run before setProduct.
                TransitionManager.beginDelayedTransition(holder.itemBinding.quantityView, createBoundsTransition())
                TransitionManager.beginDelayedTransition(holder.itemBinding.contentLayout, createFadeSlideTransition())
            }
            holder.itemBinding.setProduct(getItem(position).product)
            holder.itemBinding.executePendingBindings()
        } else (holder as? SectionHeaderViewHolder)?.apply {
            itemBinding.setInspiration(getItem(position))
            itemBinding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Any view type other than the two layouts returned by getItemViewType throws
        // IllegalArgumentException.
        return when (viewType) {
            R.layout.cf_product_item -> ProductViewHolder(inflateBinding(AndroidUtils.getLayoutInflater(context), parent, viewType) as ProductItemBinding3)
            R.layout.cf_section_header -> SectionHeaderViewHolder(
                inflateBinding(
                    AndroidUtils.getLayoutInflater(context),
                    parent,
                    viewType
                ) as InspirationItemBinding
            )
            else -> throw IllegalArgumentException("This shouldn't happen")
        }
    }

    inner class SectionHeaderViewHolder(val itemBinding: InspirationItemBinding) :
        io.brivafen.mvvm.recycler.BindingViewHolder<SectionedItem, InspirationItemBinding>(itemBinding, getLayoutId())

    inner class ProductViewHolder(val itemBinding: ProductItemBinding3) :
        io.brivafen.mvvm.recycler.BindingViewHolder<ProductItemViewModel, ProductItemBinding3>(itemBinding, getLayoutId())
}

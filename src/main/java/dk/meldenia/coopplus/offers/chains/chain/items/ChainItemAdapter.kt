/*
 * Adapts a mixed list of diffable items to data-binding layouts. getItemViewType maps each item
 * class to a number from 0 to 4, and inflateBinding turns that number back into the matching
 * binding. The two when blocks must stay in step whenever a type is added. An item of any other
 * class throws in getItemViewType, and any other number throws in inflateBinding.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.animation.captureBounds
import dk.meldenia.coopplus.offers.databinding.OfferActivableListItemNewBinding
import dk.meldenia.coopplus.offers.databinding.OfferLocalListItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferMemberListItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferPrintedImageItemBinding
import dk.meldenia.coopplus.offers.databinding.StampCardOfferItemBinding
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class ChainItemAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId() = BindingIds.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding =
        when (viewType) {
            0 -> {
                val binding =
                    OfferActivableListItemNewBinding.inflate(inflater, parent, false)
                // The activatable row's button activates the bound offer and passes it the bounds
                // captured from the icon. Nothing happens if no offer is bound yet.
                binding.mButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) =
                        binding.chainOffer?.let {
                            val bounds = binding.mIcon.captureBounds()
                            it.activate(bounds)
                        }.let { Unit }
                })
                binding
            }
            1 -> OfferMemberListItemBinding.inflate(inflater, parent, false)
            2 -> OfferLocalListItemBinding.inflate(inflater, parent, false)
            3 -> OfferPrintedImageItemBinding.inflate(inflater, parent, false)
            4 -> StampCardOfferItemBinding.inflate(inflater, parent, false).apply {
                // Stamp cards take 90% of the parent's width
                with(root) {
                    // Sizes the card from the parent's measured width, so a 1000 px parent gives a
                    // 900 px card. If the root has no layout params yet, the cast fails.
                    val layoutParams = layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = (parent.measuredWidth * .9f).toInt()
                    setLayoutParams(layoutParams)
                }
            }
            else -> throw UnsupportedOperationException("Invalid view type")
        }

    /**
     * Branches are checked in order, so an item that matches several classes gets the first
     * matching type.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ActivatableOfferItem -> 0
            is ShoppingListOfferItem -> 1
            is OfferDetailItem -> 2
            is OfferItemModel -> 3
            is StampCardItemViewModel -> 4
            else -> throw UnsupportedOperationException("Invalid view model type")
        }

    companion object {
        fun create(): ChainItemAdapter = ChainItemAdapter()
    }
}

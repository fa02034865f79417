/*
 * Fills stamp-card views from data. bindChains puts chain logos into a ConstraintLayout as a
 * packed horizontal chain. bindProgress puts one stamp slot per required stamp into a
 * LinearLayout. Both clear their container first, so calling them again on a recycled view
 * replaces its children rather than adding to them.
 */
@file:JvmName("StampCardBinder")

package dk.meldenia.coopplus.offers.stampcard

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.StampCardOfferChainsItemBinding
import dk.meldenia.coopplus.offers.databinding.StampCardOfferProgressItemBinding
import dk.meldenia.coopplus.stores.factory.Chain

fun bindChains(container: ConstraintLayout, chains: List<Chain>?, chain: Chain?) {
    // A null or empty list leaves the container untouched. This also guarantees at least one child
    // exists when first() is called further down.
    if (chains == null || chains.isEmpty()) return

    var keyline1 = R.dimen.keyline_20
    var keyline2 = R.dimen.keyline_16

    // A single chain gets a taller container with a smaller top margin. The choice uses
    // chains.size, not the final number of logos.
    if (chains.size == 1) {
        keyline1 = R.dimen.keyline_24
        keyline2 = R.dimen.keyline_8
    }

    container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        height = container.resources.getDimensionPixelSize(keyline1)
        topMargin = container.resources.getDimensionPixelSize(keyline2)
    }

    container.removeAllViews()

    val inflater = LayoutInflater.from(container.context)

    // The given chain comes first, followed by the other chains
    val newChains = listOfNotNull(chain) + chains.filter { it != chain }

    // A chain that is also in chains appears only once. A chain missing from chains is still
    // added, so two chains plus an outside chain give three logos.
    newChains.forEach { chainItem ->
        val binding = StampCardOfferChainsItemBinding.inflate(
            inflater, container, /* attachToParent = */ false
        ).apply {
            setImageUri(chainItem.logoUrl?.let(Uri::parse))
        }
        // Each copy of the item layout carries the same ids, so fresh ids are what let the
        // ConstraintSet tell the inflated logos apart.
        binding.root.id = View.generateViewId()
        container.addView(binding.root)
    }

    ConstraintSet().apply {
        // Cloning captures the constraints of the children just added, so the edits below start
        // from their current state.
        clone(container)

        // Links the logos into one horizontal chain; id 0 stands for the parent at either end
        container.children.forEachIndexed { index, view ->
            val top = container.getChildAt(index - 1)?.id ?: 0
            val bottom = container.getChildAt(index + 1)?.id ?: 0

            addToHorizontalChain(view.id, top, bottom)
            constrainWidth(view.id, ConstraintSet.WRAP_CONTENT)
        }

        // The packed style is set on the head of the chain, the first child, and keeps the logos
        // together as one group.
        setHorizontalChainStyle(container.children.first().id, ConstraintSet.CHAIN_PACKED)

        applyTo(container)
    }
}

fun bindProgress(container: LinearLayout, progress: Int, maxProgress: Int, tint: Int) {
    container.removeAllViews()

    val inflater = LayoutInflater.from(container.context)

    repeat(maxProgress) { index ->
        val binding = StampCardOfferProgressItemBinding.inflate(
            inflater, container, /* attachToParent = */ false
        ).apply {
            // An index below progress counts as filled. With progress 2 and maxProgress 5, items 0
            // and 1 get the stamp drawable and the tint, and items 2 to 4 get 0 for both.
            val filled = index < progress
            setProgress(if (filled) R.drawable.ic_offer_stamp_card_progress else 0)
            setMaxProgress(if (filled) tint else 0)
        }
        container.addView(binding.root)
    }
}

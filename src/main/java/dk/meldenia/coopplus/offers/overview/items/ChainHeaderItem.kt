/*
 * Header row for one store chain in a recycler list, holding the chain's white logo as a Uri, its
 * color and the items grouped under it. Identity checks compare the chain and the child list,
 * while content checks compare the chain only.
 */
package dk.meldenia.coopplus.offers.overview.items

import android.graphics.Color
import android.net.Uri
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

class ChainHeaderItem(
    private val chain: Chain,
    val items: List<DiffableItem>,
    colorResources: ColorResources
) : DiffableItem {

    val logoUri: Uri? = chain.logoWhiteUrl?.let { Uri.parse(it) }
    /**
     * Falls back to the theme's colorPrimary when the chain has no color. A string that
     * Color.parseColor can't read throws while the item is being built.
     */
    val color = chain.color?.let { Color.parseColor(it) }
        ?: colorResources.getThemeColor(R.attr.colorPrimary)

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is ChainHeaderItem && other.chain == chain
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is ChainHeaderItem
            && other.chain == chain
            && other.items == items
    }
}

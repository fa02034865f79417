/*
 * Wraps one Chain as a list row. It exposes the chain's logo URI and a display color, forwards
 * clicks to the supplied callback, and tells the diffing adapter when two rows match.
 */
package dk.meldenia.coopplus.offers.chains

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

class ChainItem(
    val chain: Chain,
    private val onClick: (Chain) -> Unit,
    private val selected: Boolean,
    private val colorResources: ColorResources
) : DiffableItem {
    val logoUri = chain.logoWhiteUrl?.let { Uri.parse(it) }
    /**
     * Selected rows use the chain's own color, and parseColor throws on an unparseable string.
     * Unselected rows, and chains without a color, fall back to coop_silver.
     */
    @ColorInt
    val color = (if (selected) chain.color?.let(Color::parseColor) else null)
        ?: colorResources.getColor(R.color.coop_silver)

    fun performClick() {
        onClick(chain)
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is ChainItem && chain == other.chain
    }

    /**
     * Including selected means a change in selection re-renders the row, even though isSameItem
     * still matches.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is ChainItem && chain == other.chain && selected == other.selected
    }
}

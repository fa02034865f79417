/*
 * Turns one bonus category into a list row with its name and a rounded percent label, and gives
 * the list diff its comparisons.
 */
package dk.meldenia.coopplus.bonus.overview.items

import dk.meldenia.coopplus.bonus.domain.BonusByType
import io.brivafen.mvvm.recycler.DiffableItem
import kotlin.math.roundToInt

class BonusByCategoryData(val position: Int, bonusByType: BonusByType) : DiffableItem {
    val name = bonusByType.bonusTypeDisplayName
    /**
     * Rounded before the sign is added: 12.6 gives "13%".
     */
    val percentText = bonusByType.percentage.roundToInt().toString() + "%"

    /**
     * Compares names only; isSameItem below also checks position and percentText.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        val otherCategory = other as? BonusByCategoryData
        return otherCategory is BonusByCategoryData && name == otherCategory.name
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        val otherCategory = other as? BonusByCategoryData
        return otherCategory is BonusByCategoryData && otherCategory.position == position &&
                otherCategory.name == name && otherCategory.percentText == percentText
    }
}

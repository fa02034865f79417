/*
 * Holds the four strings shown at the top of the basic overview list as one diffable item.
 */
package dk.meldenia.coopplus.prime.details.basic

import io.brivafen.mvvm.recycler.DiffableItem

class BasicHeaderItem(
    val headerImageUrl: String,
    val title: String,
    val body: String,
    val subtitle: String
) : DiffableItem {

    /**
     * Any other BasicHeaderItem counts as having the same contents, whatever its strings.
     */
    override fun hasSameContents(other: DiffableItem): Boolean = other is BasicHeaderItem

    /**
     * Identity here needs all four strings to match.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        if (other is BasicHeaderItem) {
            return headerImageUrl == other.headerImageUrl &&
                    title == other.title &&
                    body == other.body &&
                    subtitle == other.subtitle
        }
        return false
    }
}

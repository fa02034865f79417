/*
 * A header row holding a title and an optional subtitle.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import io.brivafen.mvvm.recycler.DiffableItem

class TitleItem(val title: String, val subtitle: String?) : DiffableItem {

    /**
     * Only null hides the subtitle; an empty string still counts as present.
     */
    val hasSubtitle: Boolean = subtitle != null

    override fun hasSameContents(item: DiffableItem): Boolean {
        return item is TitleItem
    }

    override fun isSameItem(item: DiffableItem): Boolean {
        return item is TitleItem && title == item.title && subtitle == item.subtitle
    }
}

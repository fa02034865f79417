/*
 * A list row whose only state is a read-more callback, which onReadMore invokes.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import io.brivafen.mvvm.recycler.DiffableItem

class ReadMoreItem (private val onReadMoreClick: () -> Unit) : DiffableItem {

    /**
     * Any two ReadMoreItem instances match, so a new callback alone never counts as a change.
     */
    override fun hasSameContents(item: DiffableItem): Boolean {
        return item is ReadMoreItem
    }

    override fun isSameItem(item: DiffableItem): Boolean {
        // Returns true only for other read-more items.
        return item is ReadMoreItem
    }

    fun onReadMore(){
        onReadMoreClick()
    }
}

package dk.meldenia.coopplus.prime.onboarding.benefits

import io.brivafen.mvvm.recycler.DiffableItem

class ReadMoreItem (private val onReadMoreClick: () -> Unit) : DiffableItem {

    override fun hasSameContents(item: DiffableItem): Boolean {
        return item is ReadMoreItem
    }

    override fun isSameItem(item: DiffableItem): Boolean {
        // Returns true for every item, including other item types.
        return true
    }

    fun onReadMore(){
        onReadMoreClick()
    }
}

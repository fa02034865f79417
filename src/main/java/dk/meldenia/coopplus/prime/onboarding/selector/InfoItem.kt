package dk.meldenia.coopplus.prime.onboarding.selector

import io.brivafen.mvvm.recycler.DiffableItem

class InfoItem(
    val message: String
) : DiffableItem {
    /**
     * Any two info items count as the same slot. Contents compare by message.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return other is InfoItem
    }

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is InfoItem
            && other.message == message
    }
}

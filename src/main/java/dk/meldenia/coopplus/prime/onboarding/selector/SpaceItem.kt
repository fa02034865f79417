package dk.meldenia.coopplus.prime.onboarding.selector

import io.brivafen.mvvm.recycler.DiffableItem

class SpaceItem(
) : DiffableItem {
    /**
     * Any SpaceItem counts as the same slot. Contents match any SpaceItem.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return other is SpaceItem
    }

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is SpaceItem
    }
}

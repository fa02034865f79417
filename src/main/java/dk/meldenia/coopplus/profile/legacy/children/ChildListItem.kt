package dk.meldenia.coopplus.profile.legacy.children

import dk.meldenia.coopplus.profile.data.Child

import io.brivafen.mvvm.recycler.a

class ChildListItem(
    val item: Child,
    val genderText: String,
    val birthDateText: String,
    val onClick: () -> Unit
) : a {
    /**
     * Entries wrapping equal Child values match. The check below always returns true.
     */
    override fun h0(other: a): Boolean = other is ChildListItem && item == other.item
    override fun v1(other: a): Boolean = true
}

/*
 * Holds a header's id and title, both plain Ints.
 */
package dk.meldenia.coopplus.moremenu.base.model

data class MenuHeader(
    val id: Int,
    val title: Int
)

/*
 * Names the two popular-items tabs; each ordinal is also that tab's position.
 */
package dk.meldenia.coopplus.coopfood.ui

enum class PopularTab {
    MINE, OTHER
}

/*
 * Formats a street line and subtracts one list of chains from another by id.
 */
package dk.meldenia.coopplus.stores.factory

fun Location.formatStreetAddress() = "$street $streetNumber"

/**
 * Keeps the chains whose id appears nowhere in elements, and keeps the receiver's order.
 */
operator fun List<Chain>.minus(elements: List<Chain>) =
    filter { chain -> !elements.map { it.id }
        .contains(chain.id) }

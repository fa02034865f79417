/*
 * Holds a latitude and longitude as doubles, compared by value.
 */
package dk.meldenia.coopplus.stores.factory

data class Coordinates(
    val latitude: Double,
    val longitude: Double
)

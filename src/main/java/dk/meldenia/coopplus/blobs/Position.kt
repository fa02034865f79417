/*
 * Float x/y coordinate pair used for slot and blob placement.
 */
package dk.meldenia.coopplus.blobs

data class Position(val x: Float, val y: Float)

/*
 * Exposes one NavDirections value that implementers supply for navigation.
 */
package dk.meldenia.coopplus.onlinepay

import androidx.navigation.NavDirections

interface NavDirectionsSource {
    val directions: NavDirections
}

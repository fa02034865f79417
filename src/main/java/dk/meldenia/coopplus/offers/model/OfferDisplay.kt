/*
 * Display defaults: an empty description, position 1, and a subtitle showing the position number.
 */
package dk.meldenia.coopplus.offers.model

interface OfferDisplay {

    val description: String?
        get() = ""
    val position: Int
        get() = 1
    val subtitle: String?
        get() = position.toString()
}

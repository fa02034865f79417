/*
 * Wraps the extra-benefit categories; the empty form backs PrimeData's shorter constructor.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeExtraPackage(
    @SerializedName("categories")
    val categories: List<PrimeExtraCategory>
) {
    constructor() : this(categories = emptyList())
}

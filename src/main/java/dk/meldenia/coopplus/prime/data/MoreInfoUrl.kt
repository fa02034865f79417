/*
 * Pairs a display label with a URL, read from the same-named JSON fields.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class MoreInfoUrl(
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("url")
        val url: String
)

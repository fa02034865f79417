/*
 * Status block of a FAQ response, with optional code and exception text.
 */
package dk.meldenia.coopplus.faq.data

import com.google.gson.annotations.SerializedName

data class FaqStatus(
        @SerializedName("Code") val code: String?,
        @SerializedName("Exception") val exception: String?
)

/*
 * Holds the result Gson parses from an enter or leave request to an unmanned store.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore

import com.google.gson.annotations.SerializedName

data class UnMannedStoreApiResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("code") val code: Status?,
    @SerializedName("message") val message: String?,
    @SerializedName("details") val details: String?
)

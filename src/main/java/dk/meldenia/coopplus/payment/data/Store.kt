package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

/**
 * The shop of a payment begun online, as [BeginPaymentResponse] carries it.
 */
data class Store(
    @SerializedName("name") val name: String,
    @SerializedName("chainId") val chainId: String,
    @SerializedName("retailGroup") val retailGroup: String?,
    @SerializedName("lineNumber") val lineNumber: String
)

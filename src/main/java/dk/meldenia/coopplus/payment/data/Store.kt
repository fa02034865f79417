package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

/**
 * Name and retail group are nullable because Gson leaves them null when the JSON omits them.
 */
data class Store(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("retailGroupName") val retailGroupName: String?
)

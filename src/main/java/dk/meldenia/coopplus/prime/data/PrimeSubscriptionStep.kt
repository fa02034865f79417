/*
 * Gson model of one selectable subscription amount, its points, and whether it is preselected.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeSubscriptionStep(
    @SerializedName("amount") val amount: Float,
    @SerializedName("points") val points: Int,
    @SerializedName("isDefault") val isDefault: Boolean
)

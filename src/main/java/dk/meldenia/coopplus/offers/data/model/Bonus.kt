/*
 * Gson model of a bonus amount with its optional suffix and texts.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

/**
 * suffix is read from "valueSuffix" or "suffix"; when both keys appear, Gson keeps the one read
 * last.
 */
data class Bonus(
    @SerializedName("value")
    val value: Double,
    @SerializedName(
        "valueSuffix",
        alternate = ["suffix"]
    )
    val suffix: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("bonusMessage")
    val bonusMessage: String?
)

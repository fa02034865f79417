/*
 * Money amount from the server turned into display text: a "%" suffix gets the splash price string
 * plus "%", anything else a Danish-locale number.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.utils.extensions.formatToDanishLocal

data class MonetaryValue(
    @SerializedName("value") val value: Double,
    @SerializedName("valueSuffix", alternate = ["suffix"]) val suffix: String? = null,
    @SerializedName("text") val text: String? = null
) {
    fun format(): String = when {
        suffix == "%" -> {
            CoreComponent.getComponent().navigator.getString(R.string.format_price_splash, value) + "%"
        }
        else -> {
            // Show decimals only for non-integer values
            val format = if ((value % 1) != 0.0) "%.2f" else "%.0f,-"
            value.formatToDanishLocal(format)
        }
    }
}

/*
 * Holds one period within a Reward, bounded by a start and an end LocalDateTime, both non-null.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

@Keep
data class ValidInterval(
    @SerializedName("fromDate")
    val fromDate: LocalDateTime,
    @SerializedName("toDate")
    val toDate: LocalDateTime
)

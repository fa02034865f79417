/*
 * Wraps the validationStatus field that Gson reads from a basket error body.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasketErrorResponse(
    @SerializedName("validationStatus")
    val validationStatus: ValidationStatus
)

/*
 * Describes the pricing of one offer read from JSON: a discount kind, quantity bounds, a per-unit
 * sales price and a value, with an optional last delivery date.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * Only lastDeliveryDate is nullable, and no field has a default, so code that builds an offer must
 * supply each value.
 */
@Keep
data class CoopFoodOffer(
    @SerializedName("showSavings") val showSavings: Boolean,
    @SerializedName("discountType") val discountType: DiscountType,
    @SerializedName("isMix") val isMix: Boolean,
    @SerializedName("minQuantity") val minQuantity: Int,
    @SerializedName("maxQuantity") val maxQuantity: Int,
    @SerializedName("salesPricePerUnit") val salesPricePerUnit: Double,
    @SerializedName("value") val value: Double,
    @SerializedName("lastDeliveryDate") val lastDeliveryDate: LocalDate?
) : Serializable

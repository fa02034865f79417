/*
 * Holds the nutrition facts of a product read from JSON: a UnitType for the amounts, and each
 * nutrient as text kept as sent.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Nutrition(
    @SerializedName("unit") val unit: UnitType,
    @SerializedName("ingredientsText") val ingredientsText: String?,
    @SerializedName("energy") val energy: String?,
    @SerializedName("calories") val calories: String?,
    @SerializedName("protein") val protein: String?,
    @SerializedName("carbohydrates") val carbohydrates: String?,
    @SerializedName("sugar") val sugar: String?,
    @SerializedName("fat") val fat: String?,
    @SerializedName("saturatedFat") val saturatedFat: String?,
    @SerializedName("fibers") val fibers: String?,
    @SerializedName("salt") val salt: String?,
    @SerializedName("sodium") val sodium: String?
) : Serializable

/*
 * Parcelable Gson model of one step ingredient; the JSON key unitKey fills unit, while amount and
 * name are read from keys of the same name.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StepIngredientModel(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("unitKey")
        val unit: String,
        @SerializedName("name")
        val name: String
) : Parcelable

/*
 * Describes one recipe step that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StepModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("textStripped")
    val textStripped: String?,
    @SerializedName("ingredients")
    private val stepIngredients: List<StepIngredientModel>
) : Parcelable

/*
 * Gson-mapped request body that names a recipe by id together with a portion count.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

data class AddRecipeRequestModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("portions")
    val portions: Int
)

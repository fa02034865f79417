/*
 * Gson wrapper that maps the JSON "children" array to a list of categories.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoriesResponse(
    @SerializedName("children") val childCategories: List<Category>
)

/*
 * Gson fills one tag's name and alias from JSON, and both may be null.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class TagValueModel(
    @SerializedName("name")
    var name: String?,
    @SerializedName("alias")
    var alias: String?
)

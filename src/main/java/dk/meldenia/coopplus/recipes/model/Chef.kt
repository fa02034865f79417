/*
 * Holds two optional image links for a chef, filled from the thumbnail and icon JSON fields.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class Chef(
    @SerializedName("thumbnail")
    var thumbnail: UrlHolder?,
    @SerializedName("icon")
    var icon: UrlHolder?

) {
    override fun toString(): String {
        return "Chef(chefImage=$thumbnail, chefIcon=$icon)"
    }
}

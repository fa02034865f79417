/*
 * Gson model of a named category with an integer sort position.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

data class Category2(
    @SerializedName("name")
    val name: String?,
    @SerializedName("sortering")
    val sortOrder: Int
) {
    /**
     * The label reads "Category", not Category2, so log lines show that name.
     */
    override fun toString(): String = "Category(name=$name, sortOrder=$sortOrder)"
}

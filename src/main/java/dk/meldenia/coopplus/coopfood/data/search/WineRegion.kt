/*
 * Gson-mapped wine region; toString prints "Region(name=...)" instead of the data-class default.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WineRegion(
    @SerializedName("name")
    val name: String?
) : Serializable {
    override fun toString() = "Region(name=$name)"
}

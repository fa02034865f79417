/*
 * A Gson-mapped, Serializable category entry of the kind Product holds in its categories list.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ProductCategory(
    @SerializedName("parentId") val parentId: Int,
    @SerializedName("level") val level: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("displayName") val displayName: String
    ): Serializable

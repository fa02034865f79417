/*
 * Holds one search category read from JSON by Gson. Defaults cover every field except displayName
 * when a Category is built in Kotlin.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Category(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("isLeaf") val isLeaf: Boolean = false,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("imageUrl") val imageUrl: String = ""
) : Serializable

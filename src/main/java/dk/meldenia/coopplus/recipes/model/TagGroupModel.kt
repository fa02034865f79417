/*
 * Gson fills a named tag group, its public flag and its tag values from JSON, and every field may
 * be null.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class TagGroupModel(
    @SerializedName("groupName")
    var groupName: String?,
    @SerializedName("public")
    var isPublic: Boolean?,
    @SerializedName("values")
    var tagValues: List<TagValueModel>?
)

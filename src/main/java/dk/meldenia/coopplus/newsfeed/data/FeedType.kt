/*
 * Lists the kinds of news feed entries; Gson reads each numeric string code from "1" to "7" as one
 * constant.
 */
package dk.meldenia.coopplus.newsfeed.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

@Keep
enum class FeedType {
    /**
     * Has no numeric code, so Gson only matches it by its own name.
     */
    UNDEFINED, 
    @SerializedName("1") BONUS,
    @SerializedName("2") INTERNAL_LINK_GENERAL,
    @SerializedName("3") INTERNAL_LINK_IMAGE,
    @SerializedName("4") INTERNAL_LINK_VIDEO,
    @SerializedName("5") EXTERNAL_LINK_GENERAL,
    @SerializedName("6") EXTERNAL_LINK_VIDEO,
    @SerializedName("7") EXTERNAL_LINK_IMAGE;

    class FeedTypeAdapter : EnumConverter<FeedType>(FeedType::class.java)
}

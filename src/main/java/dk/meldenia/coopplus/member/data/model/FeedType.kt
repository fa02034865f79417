/*
 * Feed item kinds, which Gson reads from the string codes "1" to "7"; the nested Converter hands
 * this enum's class to the shared EnumConverter.
 */
package dk.meldenia.coopplus.member.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

@Keep
enum class FeedType {
    /**
     * Has no code, so Gson matches it only by the name UNDEFINED.
     */
    UNDEFINED,

    @SerializedName(value = "1")
    BONUS,

    @SerializedName(value = "2")
    INTERNAL_LINK_GENERAL,

    @SerializedName(value = "3")
    INTERNAL_LINK_IMAGE,

    @SerializedName(value = "4")
    INTERNAL_LINK_VIDEO,

    @SerializedName(value = "5")
    EXTERNAL_LINK_GENERAL,

    @SerializedName(value = "6")
    EXTERNAL_LINK_VIDEO,

    @SerializedName(value = "7")
    EXTERNAL_LINK_IMAGE;

    class Converter : EnumConverter<FeedType>(FeedType::class.java)
}

/*
 * Lists the kinds of offer, mapping each constant to the name Gson reads and writes in JSON, and
 * gives Room type converter subclasses for non-null and nullable columns of this enum.
 */
package dk.meldenia.coopplus.offer.data.model

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.room.EnumTypeConverter
import dk.meldenia.coopplus.core.database.room.NullableEnumTypeConverter

enum class OfferType {
    @SerializedName("Unknown")
    UNDEFINED,
    @SerializedName("MemberOffer")
    MEMBER,
    @SerializedName("PersonalOffer")
    PERSONAL,
    @SerializedName("PaperOffer")
    PAPER,
    @SerializedName("AppKupOffer")
    CAMPAIGN,
    @SerializedName("Reward")
    REWARD;

    class Converter : EnumTypeConverter<OfferType>(OfferType::class.java)

    class NullableConverter : NullableEnumTypeConverter<OfferType>(OfferType::class.java)
}

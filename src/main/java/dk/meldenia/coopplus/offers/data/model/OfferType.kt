/*
 * Lists the kinds of offer and maps each one to its JSON string through SerializedName, so that,
 * for example, "AppKupOffer" reads as CAMPAIGN. Both nested adapter classes pass OfferType to
 * NullableEnumConverter.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter
import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter

enum class OfferType {
    @SerializedName("Unknown") UNDEFINED,
    @SerializedName("MemberOffer") MEMBER,
    @SerializedName("PersonalOffer") PERSONAL,
    @SerializedName("PaperOffer") PAPER,
    @SerializedName("AppKupOffer") CAMPAIGN,
    @SerializedName("Reward") REWARD;

    class OfferTypeAdapter : NullableEnumConverter<OfferType>(OfferType::class.java)
    class NullableOfferTypeAdapter : NullableEnumConverter<OfferType>(OfferType::class.java)
}

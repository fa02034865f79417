/*
 * Maps offer types to the numeric strings used in JSON. "6" has no constant, so such a value
 * matches none of these. The nested adapter passes this enum's class to NullableEnumConverter.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter

@Keep
enum class ShoppingListOfferType {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") EPAPER_OFFERS,
    @SerializedName("2") PERSONAL_OFFER,
    @SerializedName("3") MEMBER_OFFER,
    @SerializedName("4") LOCAL_OFFER,
    @SerializedName("5") GIFT_OFFER,
    @SerializedName("7") CAMPAIGN_OFFER;

    class OfferTypeAdapter : NullableEnumConverter<ShoppingListOfferType>(ShoppingListOfferType::class.java)
}

/*
 * Describes one picture attached to an offer, with its JSON pictureType and url mapped onto fields
 * by Gson names. The offerId field has a default and no explicit serialized name.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter

@Keep
data class ImageUrl(
        val offerId: String = "",
        @SerializedName("pictureType")
        val pictureType: Type,
        @SerializedName("url")
        val url: String
) {

    /**
     * Other is the only constant without an explicit serialized name. Each of the others spells
     * out a JSON value equal to its own constant name.
     */
    enum class Type {
        Other,
        @SerializedName("PortalSmall")
        PortalSmall,
        @SerializedName("PortalBig")
        PortalBig,
        @SerializedName("ItemLogo1")
        ItemLogo1,
        @SerializedName("ItemLogo2")
        ItemLogo2,
        @SerializedName("EmailNormal")
        EmailNormal,
        @SerializedName("EmailProminent")
        EmailProminent,
        @SerializedName("OfferTypeIcon")
        OfferTypeIcon;

        /**
         * Binds the generic NullableEnumConverter to Type so the converter can be referenced as a
         * concrete class.
         */
        class PictureTypeAdapter : NullableEnumConverter<Type>(Type::class.java)

    }
}

/*
 * Links an offer picture URL to one of eight fixed picture types.
 */
package dk.meldenia.coopplus.offers.domain.models

data class Image(
    val pictureType: Type,
    val url: String
) {
    enum class Type {
        Other,
        PortalSmall,
        PortalBig,
        ItemLogo1,
        ItemLogo2,
        EmailNormal,
        EmailProminent,
        OfferTypeIcon
    }
}

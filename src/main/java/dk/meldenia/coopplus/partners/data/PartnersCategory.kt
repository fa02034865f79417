/*
 * Groups partner lists under one category title for carousel and vertical display.
 */
package dk.meldenia.coopplus.partners.data

import androidx.annotation.Keep

@Keep
data class PartnersCategory(
    val categoryTitle: String,
    var partnerCarouselList: List<Partner>,
    val partnerVerticalList: List<Partner>
)

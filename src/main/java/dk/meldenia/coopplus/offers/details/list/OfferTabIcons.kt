/*
 * Maps an offer tab to the header drawable: STAMP_CARD gets the stamp card tutorial icon, and
 * every other tab gets the white left arrow.
 */
package dk.meldenia.coopplus.offers.details.list

import androidx.annotation.DrawableRes
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab

object OfferTabIcons {
    @DrawableRes
    fun iconFor(paramData: DetailsOffersParams) = resolveIcon(paramData)

    @DrawableRes
    private fun resolveIcon(data: DetailsOffersParams): Int {
        val icon = when (data.offerTab) {
            OfferTab.STAMP_CARD -> R.drawable.ic_stamp_card_offer_tutorial
            else -> R.drawable.ic_arrow_left_white
        }
        return icon
    }
}

/*
 * Describes the data a stamp-card row exposes and derives its texts, colour and flags from the
 * offer, the chain and the resource resolvers. The helper object holds extension functions on
 * StampCardItem. Callers bring them into scope with with(StampCardItemHelper), and each call reads
 * the item's current properties, with nothing cached. Missing offer values fall back to 0, false
 * or null. Text is built from format and plural string resources through StringResolver.
 */
package dk.meldenia.coopplus.offers.stampcard

import android.graphics.Color
import android.text.Spanned
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.splitText
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.stores.factory.Chain

interface StampCardItem {

    /**
     * Nullable, and the helpers that read it fall back to a default when it is null.
     */
    val stampCardOffer: StampCardOffer?

    val stringResources: StringResolver

    val colorResources: ColorResources

    val chain: Chain?

    val stampsCollected: Int

    val stampsRequired: Int

    object StampCardItemHelper {

        fun StampCardItem.getEndDateText(): String {
            return stringResources.getStringFormatted(
                R.string.offers_stamp_card_end_date,
                stampCardOffer?.endDate?.format(DateFormats.shortDate)
            )
        }

        fun StampCardItem.getChains(): List<Chain>? {
            return stampCardOffer?.chains
        }

        fun StampCardItem.getStampsCollected(): Int {
            return stampCardOffer?.collectedStamps ?: 0
        }

        fun StampCardItem.getDescriptionText(): String? {
            // Passes 17 to splitText and joins the resulting pieces with line breaks, so the name
            // spans several lines. A null offer or name yields null.
            return stampCardOffer?.name?.splitText(17)?.joinToString("\n")
        }

        fun StampCardItem.getFreeProductsText(): String {
            return stringResources.getStringFormatted(
                R.string.offers_stamp_card_free_products,
                stampsRequired
            )
        }

        fun StampCardItem.getChainColor(): Int {
            // Uses the chain's colour string when present; Color.parseColor throws on a string it
            // cannot parse. Without a chain or colour, the theme's colorSuccess is used.
            return chain?.color?.let { Color.parseColor(it) } ?: colorResources.getThemeColor(
                R.attr.colorSuccess
            )
        }

        fun StampCardItem.getProductDescription(): Spanned {
            return stringResources.getStringFormatted(
                R.string.offers_stamp_card_details_product_description,
                stampCardOffer?.details
            ).fromHtml()
        }

        fun StampCardItem.getOfferTitle(): String? {
            return stampCardOffer?.name
        }

        fun StampCardItem.getOfferUrl(): String? {
            return stampCardOffer?.termsAndConditions
        }

        fun StampCardItem.getProgressText(): String {
            // Equality decides the text. 10 of 10 picks the full text, while 7 of 10 picks the
            // active text, formatted with both numbers.
            return if (isFull()) {
                stringResources.getString(R.string.offers_stamp_card_progress_full)
            } else {
                stringResources.getStringFormatted(
                    R.string.offers_stamp_card_progress_active,
                    stampsCollected,
                    stampsRequired
                )
            }
        }

        fun StampCardItem.getRenewedDescription(): Spanned {
            return stringResources.getStringFormatted(
                R.string.offers_stamp_card_details_renewed_description,
                getRenewalCountText()
            ).fromHtml()
        }

        fun StampCardItem.getRenewedTimesText(): String {
            return stringResources.getStringFormatted(
                R.string.offers_stamp_card_details_renewed_times,
                getRenewalCountText()
            )
        }

        private fun StampCardItem.getRenewalCount(): Int {
            // Remaining renewals are the activation limit minus the activations used, so a limit
            // of 3 with 1 used gives 2. A null offer gives 0.
            return stampCardOffer?.run { cardActivationLimit - cardActivatedCount } ?: 0
        }

        private fun StampCardItem.getRenewalCountText(): String {
            val renewals = getRenewalCount()
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            return stringResources.getQuantityStringFormatted(
                R.plurals.offers_stamp_card_times,
                renewals,
                renewals
            )
        }

        fun StampCardItem.getStampsRequired(): Int {
            return stampCardOffer?.requiredStamps ?: 0
        }

        fun StampCardItem.isActive(): Boolean {
            return stampCardOffer?.isActive == false
        }

        fun StampCardItem.isRedeemed(): Boolean {
            return stampCardOffer?.isActive ?: false
        }

        fun StampCardItem.isFull(): Boolean {
            // Reads the interface properties rather than the offer, so the result follows however
            // the implementer supplies them.
            return stampsCollected == stampsRequired
        }

        fun StampCardItem.isCompleted(): Boolean {
            return stampCardOffer?.isActive ?: false
        }
    }
}

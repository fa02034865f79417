/*
 * Lists the offer tabs, each carrying a string resource id for its title. It picks the tabs to
 * show from the analytics setting, a feature toggle and a caller flag for the campaign tab.
 */
package dk.meldenia.coopplus.offers.data.core

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.offers.data.R
import dk.meldenia.coopplus.offers.domain.OfferFeature

@Keep
enum class OfferTab(val title: Int) {
    CAMPAIGN(R.string.offers_campaign_page_title),
    PERSONAL(R.string.offers_personal_page_title),
    PRINTED(R.string.offers_leaflet_page_title),
    MEMBER(R.string.offers_member_page_title),
    LOCAL(R.string.offers_local_page_title),
    STAMP_CARD(R.string.offers_stamp_card_page_title);

    companion object {

        /**
         * Evaluated once when the companion loads. With analytics disabled, PERSONAL and
         * STAMP_CARD are left out, and CAMPAIGN is never in this list.
         */
        private val availableTabs = if (AppInfo.isAnalyticsDisabled) {
            listOf(
                PRINTED,
                MEMBER,
                LOCAL
            )
        } else {
            listOf(
                PERSONAL,
                STAMP_CARD,
                PRINTED,
                MEMBER,
                LOCAL
            )
        }

        /**
         * Drops STAMP_CARD only when OfferFeature is disabled, and every other tab always passes.
         */
        private fun filterAvailable(tabs: List<OfferTab>, featureManager: FeatureToggles): List<OfferTab> = tabs.filterNot { tab ->
            !featureManager.isEnabled(OfferFeature) && tab == STAMP_CARD
        }

        /**
         * Example: with analytics on, OfferFeature off and includeCampaign true, the result is
         * CAMPAIGN, PERSONAL, PRINTED, MEMBER, LOCAL.
         */
        fun getAvailableTabs(includeCampaign: Boolean, featureManager: FeatureToggles): List<OfferTab> =
            if (includeCampaign) {
                listOf(CAMPAIGN) + filterAvailable(availableTabs, featureManager)
            } else {
                filterAvailable(availableTabs, featureManager)
            }
    }
}

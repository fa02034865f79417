/*
 * Lists the offer overview tabs, each with a title string resource and a creator lambda calling
 * that tab's fragment factory; the companion decides which tabs show and in what order.
 */
package dk.meldenia.coopplus.offer

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import dk.meldenia.coopplus.AppConfig
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.offer.overview.campaign.CampaignOfferListFragment
import dk.meldenia.coopplus.offer.overview.localoffer.LocalOfferListFragment
import dk.meldenia.coopplus.offer.overview.memberoffer.MemberOfferListFragment
import dk.meldenia.coopplus.offer.overview.personaloffer.PersonalOfferListFragment
import dk.meldenia.coopplus.offer.overview.printed.PrintedOfferListFragment

enum class OffersTab(
    @StringRes val title: Int,
    val creator: () -> Fragment
) {

    CAMPAIGN(
        title = R.string.offers_campaign_page_title,
        creator = { CampaignOfferListFragment.newInstance() }
    ),
    PERSONAL(
        title = R.string.offers_personal_page_title,
        creator = { PersonalOfferListFragment.newInstance() }
    ),
    PRINTED(
        title = R.string.offers_leaflet_page_title,
        creator = { PrintedOfferListFragment.newInstance() }
    ),
    MEMBER(
        title = R.string.offers_member_page_title,
        creator = { MemberOfferListFragment.newInstance() }
    ),
    LOCAL(
        title = R.string.offers_local_page_title,
        creator = { LocalOfferListFragment.newInstance() }
    );

    companion object {

        /**
         * Computed once when the companion is initialised, from AppConfig.isAppKup: when that flag
         * is set, PERSONAL is left out.
         */
        private val availableTabs = if (AppConfig.isAppKup) {
            listOf(PRINTED, MEMBER, LOCAL)
        } else {
            listOf(PERSONAL, PRINTED, MEMBER, LOCAL)
        }

        /**
         * The argument only decides whether CAMPAIGN goes first. Example: true, with
         * AppConfig.isAppKup false, gives CAMPAIGN, PERSONAL, PRINTED, MEMBER, LOCAL.
         */
        fun availableTabs(isAppKup: Boolean): List<OffersTab> = if (isAppKup) {
            listOf(CAMPAIGN) + availableTabs
        } else {
            // Hands back the shared list built above.
            availableTabs
        }

    }

}

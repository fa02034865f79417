/*
 * Builds one detail fragment per offer ID for a ViewPager2, and picks the fragment type from the
 * single tab that all pages share. Each page's args bundle carries its ID and a true flag, named
 * isListItem for the activable pages. Only stamp card pages also receive stampCardId.
 */
package dk.meldenia.coopplus.offers.details.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragment
import dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragment
import dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragment
import dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsFragment
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType

class OffersPagerAdapter(private val offerIds: List<String>,
                         private val offerTab: OfferTab,
                         private val stampCardId: String?,
                         fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The page count equals the number of IDs, so an empty list gives an empty pager.
     */
    override fun getItemCount(): Int = offerIds.size

    override fun createFragment(position: Int): Fragment {
        // PERSONAL and CAMPAIGN use the same fragment class and differ only in offerType. For
        // example, position 2 on the CAMPAIGN tab gets offerIds[2] with
        // ActivableOfferType.CAMPAIGN.
        val fragment = when (offerTab) {
            OfferTab.PERSONAL -> ActivableOfferDetailsFragment().apply { arguments = ActivableOfferDetailsFragmentArgs(offerId = offerIds[position], offerType = ActivableOfferType.PERSONAL, isListItem = true).toBundle() }
            OfferTab.CAMPAIGN -> ActivableOfferDetailsFragment().apply { arguments = ActivableOfferDetailsFragmentArgs(offerId = offerIds[position], offerType = ActivableOfferType.CAMPAIGN, isListItem = true).toBundle() }
            OfferTab.MEMBER -> MemberOfferDetailsFragment().apply { arguments = MemberOfferDetailsFragmentArgs(offerIds[position], true).toBundle() }
            OfferTab.LOCAL -> LocalOfferDetailsFragment().apply { arguments = LocalOfferDetailsFragmentArgs(offerIds[position], true).toBundle() }
            OfferTab.STAMP_CARD -> StampCardOfferDetailsFragment().apply { arguments = StampCardOfferDetailsFragmentArgs(offerIds[position], stampCardId, true).toBundle() }
            else -> throw IllegalArgumentException("Unsupported type")
        }
        return fragment
    }
}

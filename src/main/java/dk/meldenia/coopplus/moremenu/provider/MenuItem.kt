/*
 * Builds ExtendedNavDirectionsArgs that start the bank, partner benefits or magazine screen. Only
 * partner benefits carries arguments: PartnerBenefitsWebViewFragmentArgs for the insurance params,
 * turned into a bundle.
 */
package dk.meldenia.coopplus.moremenu.provider

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsParams
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragmentArgs

class MenuItem {

    fun bankScreen() = ExtendedNavDirectionsArgs(startDestination = R.id.bankScreen)

    fun partnerBenefits(): ExtendedNavDirectionsArgs {
        val args = PartnerBenefitsWebViewFragmentArgs(PartnerBenefitsParams.InsuranceParams).toBundle()
        return ExtendedNavDirectionsArgs(startDestination = R.id.partnerBenefitsScreen, args =  args)
    }

    fun magazineScreen() = ExtendedNavDirectionsArgs(startDestination = R.id.magazineScreen)
}

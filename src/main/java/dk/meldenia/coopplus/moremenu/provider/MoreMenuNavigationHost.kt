/*
 * Turns more-menu actions into NavDirections pushed onto a PublishRelay that observeDestinations
 * exposes. Back presses count as handled while the supplied progress check reports work, otherwise
 * the base host decides.
 */
package dk.meldenia.coopplus.moremenu.provider

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.moremenu.MoreMenuDirections
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsParams
import io.reactivex.Observable

class MoreMenuNavigationHost : BaseNavigationHost() {

    /**
     * A PublishRelay keeps no history, so a destination accepted with no subscriber is dropped.
     */
    private val destinationRelay = PublishRelay.create<NavDirections>()

    fun openBuyOnline() {
        destinationRelay.accept(MoreMenuDirections.buyOnlineScreenAction())
    }

    fun openCoopBank() {
        destinationRelay.accept(MoreMenuDirections.bankScreenAction())
    }

    fun openCoopEnergy() {
        // Energy and insurance share one action and differ only in their PartnerBenefitsParams.
        destinationRelay.accept(MoreMenuDirections.partnerBenefitsAction(PartnerBenefitsParams.EnergyParams))
    }

    fun openCoopInsurance() {
        destinationRelay.accept(MoreMenuDirections.partnerBenefitsAction(PartnerBenefitsParams.InsuranceParams))
    }

    fun openCoopMobile() {
        destinationRelay.accept(MoreMenuDirections.coopMobileAction())
    }

    fun openMagazine() {
        destinationRelay.accept(MoreMenuDirections.magazineScreenAction())
    }

    /**
     * While the menu reports work in progress, back presses are taken here.
     */
    private var inProgress: () -> Boolean = { false }

    /**
     * Replaces any earlier check, so the last caller wins; the lambda is evaluated on each back
     * press and reports live state.
     */
    fun observeInProgress(inProgress: () -> Boolean) {
        this.inProgress = inProgress
    }

    /**
     * Short-circuit: when inProgress() returns true, the base check is not consulted.
     */
    override fun isBackPressHandled(): Boolean = inProgress() || super.isBackPressHandled()

    fun navigateBack() {
        // Same call MagazineViewModel's back action makes directly.
        shouldPopBackStack()
    }

    override fun observeDestinations(): Observable<NavDirections> = destinationRelay
}

package dk.meldenia.coopplus.moremenu.provider

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.moremenu.MoreMenuDirections
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsParams
import io.reactivex.Observable

class MoreMenuRepository2 : BaseNavigationHost() {

    /**
     * A PublishRelay keeps no history, so directions emitted while no one observes are dropped. A
     * relay also never errors or completes.
     */
    private val destinationRelay = PublishRelay.create<NavDirections>()

    fun navigateToBuyOnline() {
        destinationRelay.accept(MoreMenuDirections.buyOnlineScreenAction())
    }

    fun navigateToBank() {
        destinationRelay.accept(MoreMenuDirections.bankScreenAction())
    }

    fun navigateToEnergy() {
        // Energy and insurance share partnerBenefitsAction and differ only in the params passed.
        destinationRelay.accept(MoreMenuDirections.partnerBenefitsAction(PartnerBenefitsParams.EnergyParams))
    }

    fun navigateToInsurance() {
        destinationRelay.accept(MoreMenuDirections.partnerBenefitsAction(PartnerBenefitsParams.InsuranceParams))
    }

    fun navigateToMobile() {
        destinationRelay.accept(MoreMenuDirections.coopMobileAction())
    }

    fun navigateToMagazine() {
        destinationRelay.accept(MoreMenuDirections.magazineScreenAction())
    }

    /**
     * Returned as Observable, so callers can observe directions but not push them.
     */
    override fun observeDestinations(): Observable<NavDirections> = destinationRelay
}

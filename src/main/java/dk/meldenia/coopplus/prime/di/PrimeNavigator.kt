/*
 * Turns navigation requests from the Prime screens into NavDirections pushed onto a publish relay,
 * which the base navigation host reads through observeDestinations. Each open or navigate method
 * builds one direction from PrimeNavDirections, passes its arguments along, and emits it. Backing
 * out goes to shouldPopBackStack from the base host instead. A PublishRelay keeps no value, so
 * directions emitted while nothing is subscribed are lost, and a subscriber must be attached
 * before navigation calls are made.
 */
package dk.meldenia.coopplus.prime.di

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.prime.PrimeNavDirections
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardType
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment
import io.reactivex.Observable

class PrimeNavigator : BaseNavigationHost() {

    /**
     * A relay only carries values and never errors or completes, so no terminal event can end the
     * navigation stream.
     */
    private val navigationEvents = PublishRelay.create<NavDirections>()

    fun navigateToSubscriptionSelection() {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeAllBenefitsScreen(true))
    }

    fun navigateToSubscriptionChange() {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeBasicOverviewScreen())
    }

    fun openFoodAccountWizard(wizardType: FoodAccountWizardType) {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodAccountWizardScreen(wizardType))
    }

    fun openBenefit(benefitId: String) {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeBenefitDetailsScreen(benefitId))
    }

    /**
     * Both parameters have defaults so that openChooseSubscription and startSubscription can reuse
     * this method. The values are passed unchanged as arguments of the change subscription screen.
     */
    fun resetSelection(
        resetMarker: PrimeSelectedSubscriptionManager.ResetMarker = PrimeSelectedSubscriptionManager.ResetMarker.NONE,
        isChecked: Boolean = false
    ) {
        navigationEvents.accept(
            PrimeNavDirections.actions.toPrimeChangeSubscriptionScreen(resetMarker, isChecked)
        )
    }

    /**
     * Takes the same arguments as resetSelection but targets the confirmation screen.
     * retrySubscription comes through here with its marker.
     */
    fun resetSubscriptionSelection(
        resetMarker: PrimeSelectedSubscriptionManager.ResetMarker = PrimeSelectedSubscriptionManager.ResetMarker.NONE,
        isChecked: Boolean = false
    ) {
        navigationEvents.accept(
            PrimeNavDirections.actions.toPrimeConfirmationScreen(resetMarker, isChecked)
        )
    }

    fun openPayment() {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeContactScreen())
    }

    fun openPinCode(screenType: PinCodeScreenType) {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimePinCodeScreen(screenType))
    }

    fun openSuccess(successText: String) {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeSuccessScreen(successText))
    }

    fun openPrimeMain() {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodAccountTransactionsScreen())
    }

    fun openSubscriptionOverview() {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeIntroScreen())
    }

    /**
     * With no arguments this opens the MAIN screen type on the ACCOUNT tab, which is what openMain
     * and the onboarding controller's close path use.
     */
    fun navigateToOverview(
        screenType: PrimeMainFragment.PrimeScreenType = PrimeMainFragment.PrimeScreenType.MAIN,
        startTab: PrimeMainFragment.StartTab = PrimeMainFragment.StartTab.ACCOUNT
    ) {
        navigationEvents.accept(PrimeNavDirections.actions.toPrimeMainScreen(screenType, startTab))
    }

    /**
     * The relay itself is returned as the observable, so every subscriber receives the same
     * directions.
     */
    override fun observeDestinations(): Observable<NavDirections> = navigationEvents

    /**
     * goBack, close and closeFlow each do one back stack pop and nothing else.
     */
    fun goBack() {
        shouldPopBackStack()
    }

    fun close() {
        shouldPopBackStack()
    }

    fun closeFlow() {
        shouldPopBackStack()
    }

    fun openMain() = navigateToOverview()

    fun openChooseSubscription() = resetSelection()

    /**
     * Uses the DEFAULT marker, where openChooseSubscription uses NONE; isChecked stays false in
     * both cases.
     */
    fun startSubscription() = resetSelection(PrimeSelectedSubscriptionManager.ResetMarker.DEFAULT)

    fun retrySubscription(resetMarker: PrimeSelectedSubscriptionManager.ResetMarker) = resetSubscriptionSelection(resetMarker)

    fun openSettings() {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodAccountContactDetailsScreen())
    }

    fun openHelp() {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodAccountCreditScreen())
    }

    fun openConfirmation() {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodNemIdEnrollmentScreen())
    }

    fun openDetails() {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodAccountTopUpScreen())
    }

    fun openById(accountId: Long) {
        navigationEvents.accept(PrimeNavDirections.actions.toFoodAccountTransactionDetailsScreen(accountId))
    }
}

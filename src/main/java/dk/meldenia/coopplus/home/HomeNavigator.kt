/*
 * Lists the navigation callbacks the home screen raises: clicks on blobs, offers, links and
 * settings, gift unwrapping, generic in-app actions, the show-north toggle and back presses. Most
 * of them take TransitionSettings to describe how the next screen is entered.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.PrimeScreenType
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.StartTab

interface HomeNavigator {
    fun onSettingsClick(action: TransitionSettings)
    fun onCategoryClick(category: String)
    fun onPrimeOverviewClick(screenType: PrimeScreenType, startTab: StartTab, action: TransitionSettings)
    fun onOfferClick(offerId: Long)
    fun onGiftsClick(action: TransitionSettings)
    fun onGiftUnwrap(barcode: String, type: UnwrapType, action: TransitionSettings)
    fun onStampsClick(action: TransitionSettings)
    /**
     * Takes a generic in-app action that none of the specific callbacks covers.
     */
    fun onNavigationRequest(action: InAppAction)
    fun onGamesClick(action: TransitionSettings)
    fun onPersonalOffersClick(action: TransitionSettings)
    /**
     * Transition settings are optional here and default to null.
     */
    fun onBonusOverviewClick(action: TransitionSettings? = null)
    fun onCo2Click(action: TransitionSettings)
    fun onAppKupClick(transitionSettings: TransitionSettings)
    fun onUrlClick(url: String)
    fun onPrimeClick(transitionSettings: TransitionSettings)
    /**
     * Receives the new show-north value together with the transition to use.
     */
    fun onShowNorthChanged(showNorth: Boolean, action: TransitionSettings)
    fun onBackPressed()
}

/**
 * The same callbacks under the name the home navigation handler implements them by.
 */
typealias HomeNavigation = HomeNavigator

package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType
import dk.meldenia.coopplus.home.HomeNavigation
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment

/**
 * Navigation handler for navigation actions related to the home screen.
 */
class HomeNavigator(
    private val activityEngine: ActivityTracker,
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider,
    private val userRepository: UserSession
) : HomeNavigation {

    /**
     * Returns true when the current user is a member.
     */
    private val isMemberRole: Boolean
        get() = userRepository.role == Role.MEMBER

    /**
     * Handles back navigation from the home flow.
     */
    override fun onBackPressed() {
        // Back pops the nav graph's back stack, not handled by the activity.
        appNavigator.canPopBackStack()
    }

    /**
     * Navigates to the settings screen.
     */
    override fun onSettingsClick(transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.profileDirections())
    }

    /**
     * Opens the details of the home feed's offer of the nearest store (a geo offer) with the provided id.
     */
    override fun onCategoryClick(offerId: String) {
        appNavigator.navigateTo(appDirectionsProvider.geoOffer(offerId))
    }

    /**
     * Navigates to the Prime overview screen for the requested screen type.
     */
    override fun onPrimeOverviewClick(
        screenType: PrimeMainFragment.PrimeScreenType,
        startTab: PrimeMainFragment.StartTab,
        transitionSettings: TransitionSettings
    ) {
        appNavigator.navigateTo(appDirectionsProvider.primeOverview(screenType, startTab, transitionSettings))
    }

    /**
     * Opens the offers detail for a specific offer id.
     */
    override fun onOfferClick(offerId: Long) {
        // Offer IDs are Long here, while onCategoryClick passes its ID as a String.
        appNavigator.navigateTo(appDirectionsProvider.allOffers(offerId))
    }

    /**
     * Navigates to the gifts home.
     */
    override fun onGiftsClick(transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.giftOverview(true, transitionSettings))
    }

    /**
     * Navigates to the gift unwrap flow for the provided gift details.
     */
    override fun onGiftUnwrap(id: String, type: UnwrapType, transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.giftUnwrap(id, type, transitionSettings))
    }

    /**
     * Navigates to the stamps home.
     */
    override fun onStampsClick(transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.stamps(transitionSettings))
    }

    /**
     * Handles in-app navigation requests through the dashboard.
     */
    override fun onNavigationRequest(inAppAction: InAppAction) {
        // In-app actions go to DashboardActivity through the current activity, not the nav graph.
        // Nothing happens when no activity is tracked.
        activityEngine.currentActivity?.navigateTo(DashboardActivity.createNavTarget(inAppAction = inAppAction))
    }

    /**
     * Navigates to the offers tab showing campaigns.
     */
    override fun onGamesClick(transitionSettings: TransitionSettings) {
        // The tab is sent by enum name, so renaming an OfferTab constant changes the value the
        // offers route receives.
        appNavigator.navigateTo(appDirectionsProvider.offersOverview(OfferTab.CAMPAIGN.name, true, transitionSettings))
    }

    /**
     * Navigates to the offers tab showing personal or printed offers.
     */
    override fun onPersonalOffersClick(transitionSettings: TransitionSettings) {
        // Personal offers open only for members while analytics are not disabled. Any other role,
        // or disabled analytics, opens printed offers.
        val tab = if (isMemberRole && !AppInfo.isAnalyticsDisabled) OfferTab.PERSONAL else OfferTab.PRINTED
        appNavigator.navigateTo(appDirectionsProvider.offersOverview(tab.name, true, transitionSettings))
    }

    /**
     * Navigates to the bonus overview screen.
     */
    override fun onBonusOverviewClick(transitionSettings: TransitionSettings?) {
        // Unlike most handlers here, the transition settings may be null and are passed on as they
        // are.
        appNavigator.navigateTo(appDirectionsProvider.bonusOverview(transitionSettings))
    }

    /**
     * Navigates to the CO2 overview screen.
     */
    override fun onCo2Click(transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.co2(transitionSettings))
    }

    /**
     * Opens the AppKup view.
     */
    override fun onAppKupClick(transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.gameReservation(transitionSettings))
    }

    /**
     * Opens an external URL in a web view.
     */
    override fun onUrlClick(url: String) {
        // The URL is handed to the external URL route unchanged, with no validation here.
        appNavigator.navigateTo(appDirectionsProvider.eventDirections(url))
    }

    /**
     * Navigates to the Prime screen.
     */
    override fun onPrimeClick(transitionSettings: TransitionSettings) {
        // The transition settings are forwarded as they are.
        appNavigator.navigateTo(appDirectionsProvider.primeIntro(transitionSettings))
    }

    /**
     * Navigates to the "show north" screen.
     */
    override fun onShowNorthChanged(isNorth: Boolean, transitionSettings: TransitionSettings) {
        appNavigator.navigateTo(appDirectionsProvider.giftOverview(isNorth, transitionSettings))
    }
}

/*
 * Runs the app's dashboard screen: it supplies the tab bar and, each time the screen is activated,
 * starts the checks, prompts and hints that apply to the current user and feature toggles.
 * activate() chooses which private routines run, and most of them register their subscriptions
 * with disposeOnInactive, so the work stops when the screen goes inactive. Hint subscriptions are
 * the exception: they use disposeOnDestroy. Scan-pay session changes and food basket changes call
 * notifyPropertyChanged(BR.tabs), and the inner tab classes then recompute their icons, labels and
 * enabled flags from shared state such as selectedTab and the current scan-pay session. resolveTab
 * maps navigation destinations back to a tab, with two cases overridden here.
 */
package dk.meldenia.coopplus.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.navigation.NavDestination
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.FfReviewPromptFeature
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.scanpay.CheckoutFeature as HiddenRuleFeature
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.scanpay.ScanPayFeature as ScanPayRuleFeature
import dk.meldenia.coopplus.coopfood.data.CoopFoodFeatureOne as CoopFoodFeature
import dk.meldenia.coopplus.coopfood.data.basket.BasketRepository
import dk.meldenia.coopplus.core.CompletableProvider
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.dialogs.HintManager
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.navigation.target.anonymousUserTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.services.InAppReviewService
import dk.meldenia.coopplus.core.tracking.TrackingEvents
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.dashboard.base.BaseDashboardFragment
import dk.meldenia.coopplus.dashboard.base.tabbar.Tab
import dk.meldenia.coopplus.dashboard.base.tabbar.TabItem
import dk.meldenia.coopplus.devicebinding.domain.SignatureError
import dk.meldenia.coopplus.devicebinding.domain.isEnabled
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy
import dk.meldenia.coopplus.devicebinding.domain.usecase.GetDeviceBindingTypeUseCase
import dk.meldenia.coopplus.devicebinding.promptShownEvent
import dk.meldenia.coopplus.devicebinding.toBindingPromptText
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.overview.OffersOverviewFragmentArgs
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.scanpay.BipBetalFeature
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPaySession
import dk.meldenia.coopplus.scanpay.data.BasketState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * All collaborators come in through the constructor. backgroundImageProvider is only passed on to
 * BaseDashboardFragment.
 */
internal class DashboardViewModel(
    private val userRepository: UserSession,
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections,
    private val featureManager: FeatureToggles,
    private val userPreferences: StorePreferences,
    private val offerPreferences: OfferPreferences,
    private val dashboardPreferences: DashboardPreferences,
    private val mobilePayManager: MobilePayGateway,
    private val foodTabbarHelper: BasketRepository,
    private val paymentCardRepository: CardRepository,
    private val profileRepository: ProfileRepository,
    private val pinCodeRepository: PinCodeRepository,
    private val appReviewManager: InAppReviewService,
    private val hintManager: HintManager,
    private val tracker: TrackingManager,
    private val dialogManager: DialogPresenter,
    private val getDeviceBindingPromptTypeUseCase: GetDeviceBindingTypeUseCase,
    private val persistDBTimestampUseCase: DeviceBindingReminderPolicy,
    private val appForegroundMonitor: ForegroundTracker,
    private val updateAppManager: CompletableProvider,
    private val scanPayManager: ScanPayController,
    private val drawableResources: DrawableResources,
    backgroundImageProvider: BackgroundImageProvider
) : BaseDashboardFragment(backgroundImageProvider) {

    /**
     * The list order is the order exposed through tabItems. CoopFoodTab and ShoppingListTab are
     * always in the list, and their visibility is fixed by isVisible at construction.
     */
    private val tabs = listOf(
        HomeTab(),
        OffersTab(),
        ScanPayTab(),
        CoopFoodTab(),
        ShoppingListTab(),
        MoreTab()
    )

    override val defaultTab = CoopDashboardTab.HOME

    override val tabItems: List<TabItem>
        get() = tabs

    override val navigationChannel
        get() = appNavigator

    override val navGraphId
        get() = R.id.homeScreen

    private fun observeTabChanges() {
        // Both streams come from the same session feed but filter it on different keys. The first
        // emits when the basket state changes, or the basketId when there is no basket. The second
        // emits when the item count changes. For example, going from 2 to 3 items with an
        // unchanged state emits only from the second stream. A session that changes both keys
        // emits from both streams and so refreshes the tabs twice.
        Observable.merge(
            scanPayManager.sessions()
                .distinctUntilChanged { t: ScanPaySession -> t.basket?.state ?: t.basketId },
            scanPayManager.sessions()
                .distinctUntilChanged { t: ScanPaySession -> t.basket?.items?.size }
        )
            .subscribe {
                // Makes data binding re-read the tab getters, so ScanPayTab recomputes its icon,
                // label and isEnabled.
                notifyPropertyChanged(BR.tabs)
            }
            .disposeOnInactive()
    }

    private fun observeForeground() {
        // The update completable runs only for true emissions. onErrorComplete keeps one failed
        // update from ending the whole flatMapCompletable chain; without it, later foreground
        // events would no longer trigger the check.
        appForegroundMonitor.observeForeground()
            .flatMapCompletable {
                if (it) {
                    updateAppManager.completable
                        .onErrorComplete()
                } else {
                    Completable.complete()
                }
            }
            .subscribe()
            .disposeOnInactive()
    }

    private fun maybeRequestReview() {
        // All four conditions must hold: a rating is planned, the user has not been asked yet, a
        // review timestamp is set (a timestamp at epoch millis 0 skips), and the current time is
        // past that timestamp.
        if (userPreferences.isAppRatingPlanned()
            && userPreferences.isAppRatingAsked().not()
            && userPreferences.appReviewTimestamp.toEpochMilli() > 0
            && Instant.now().isAfter(userPreferences.appReviewTimestamp)
        ) {
            appReviewManager.requestReview()
                .subscribe(
                    {
                        tracker.trackEvent(TrackingEvents.appReviewPrompted)
                        // The asked flag is set only on success. After an error the conditions
                        // still hold, so the next activation tries again.
                        userPreferences.setAppRatingAsked(true)
                    },
                    ReviewErrorHandler
                )
                .disposeOnInactive()
        }
    }

    private fun maybeShowDeviceBindingPrompt() {
        val bindingType = getDeviceBindingPromptTypeUseCase.getDeviceBindingType()
        // The prompt is suppressed while the More tab is selected, even when the binding type is
        // enabled.
        if (bindingType.isEnabled() && selectedTab != CoopDashboardTab.MORE) {
            val promptText = bindingType.toBindingPromptText()
            dialogManager.showConfirmationDialog(
                promptText.title,
                promptText.body,
                R.string.devicebinding_dialog_accept,
                R.string.devicebinding_dialog_deny
            )
                .doOnSubscribe { tracker.trackEvent(promptShownEvent()) }
                .subscribe {
                    // The reminder delay is stored for both answers. Only an accepting answer
                    // (true) then navigates to the device binding feature.
                    persistDBTimestampUseCase.setReminderDelay()
                    if (it) {
                        navigationChannel.navigate(NavigationActions.toDeviceBindingFeature())
                    }
                }
                .disposeOnInactive()
        }
    }

    private fun maybeShowPaymentHint() {
        // The credit card hint is considered only when MobilePay is not installed.
        val isPayWithMobilePayInstalled = mobilePayManager.isMobilePayInstalled()
        if (isPayWithMobilePayInstalled.not()) {
            // The hint is built 100 ms later on the main thread. If the screen goes inactive
            // before the timer fires, disposeOnInactive cancels it and nothing is shown.
            Completable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // The hint timestamp is written as soon as the timer fires, whether or not
                    // showHint succeeds afterwards.
                    userPreferences.setCreditCardHintTimestamp(System.currentTimeMillis())
                    val hintBuilder = Hint.HintBuilder().apply {
                        setAnchorViewId(R.string.hint_no_credit_card_title)
                        setMessageRes(R.string.hint_no_credit_card_message)
                        setEnableCloseButton(true)
                        setLeftAction(R.string.hint_no_credit_card_action) {
                            navigationChannel.navigate(appDirectionsProvider.creditCard())
                        }
                    }
                    // The hint is positioned at the index of the shopping list tab.
                    val shoppingListTabPositionIndex = indexOfTab(CoopDashboardTab.SHOPPING_LIST)
                    val hint = hintBuilder.build(shoppingListTabPositionIndex)
                    // This subscription uses disposeOnDestroy, so it survives deactivation. The
                    // user is marked as checked for this user id only when showHint completes;
                    // errors are just logged.
                    hintManager.showHint(hint)
                        .subscribe(
                            { dashboardPreferences.markCheckedForCreditCard(userRepository.getUserId()) },
                            PaymentHintErrorHandler
                        )
                        .disposeOnDestroy()
                }
                .disposeOnInactive()
        }
    }

    private fun maybeShowOffersHint() {
        val isOffersEnabled = featureManager.isEnabled(OffersFeature)
        // The hint keeps being offered on every activation until isUserAwareOfNewOffers becomes
        // true, which happens only after showHint completes.
        if (isOffersEnabled && dashboardPreferences.isUserAwareOfNewOffers.not()) {
            Completable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    val hintBuilder = Hint.HintBuilder().apply {
                        setAnchorViewId(R.string.hint_new_offers_title)
                        setMessageRes(R.string.hint_new_offers_message)
                        setEnableCloseButton(true)
                    }
                    val offersTabPositionIndex = indexOfTab(CoopDashboardTab.OFFERS)
                    val hint = hintBuilder.build(offersTabPositionIndex)
                    hintManager.showHint(hint)
                        .subscribe(
                            { dashboardPreferences.isUserAwareOfNewOffers = true },
                            NewOffersHintErrorHandler
                        )
                        .disposeOnDestroy()
                }
                .disposeOnInactive()
        }
    }

    /**
     * Returns the Disposable without registering it, so the caller must dispose it; activate does
     * this with disposeOnInactive. Success is ignored and errors are logged.
     */
    private fun syncProfile() = profileRepository.refreshAssociatedStore(true)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = ProfileSyncErrorHandler)

    private fun observeFoodBasket() {
        // With zero or fewer items, subscribeAndLogErrors is started and kept until destroy. The
        // basket observation below runs in every case.
        if (foodTabbarHelper.getItemCount() <= 0) {
            foodTabbarHelper.subscribeAndLogErrors().disposeOnDestroy()
        }
        foodTabbarHelper.observeBasket()
            .subscribe {
                notifyPropertyChanged(BR.tabs)
            }
            .disposeOnInactive()
    }

    private fun checkPinAndCard() {
        // Both singles run on the io scheduler and the result is handled on the main thread. The
        // combined value, named hasCards, is true only when the pin is locked and an active card
        // exists. For example, locked true with no card gives false.
        Singles.zip(
            pinCodeRepository.isPinCodeLocked(),
            paymentCardRepository.hasActiveCard()
        )
            .map { it.first && it.second }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasCards ->
                if (dashboardPreferences.isCheckedForCreditCard(userRepository.getUserId()).not()) {
                    // Has not checked for user before and there is no card
                    if (hasCards.not()) {
                        // Reached only when this user has not been marked as checked and the
                        // combined value is false.
                        maybeShowPaymentHint()
                    }
                }
                // The payment hint and this prompt never both come from the same result: false can
                // lead to the hint, true leads to the prompt.
                if (hasCards) maybeShowDeviceBindingPrompt()
            }, {
                // A SignatureError still leads to the device binding prompt. Every error,
                // including that one, is logged.
                if (it.toAppError() is SignatureError) {
                    maybeShowDeviceBindingPrompt()
                }
                Timber.e(it, "Error checking for pin and card")
            })
            .disposeOnInactive()
    }

    /**
     * super.activate() runs first, before anything is registered with disposeOnInactive. The
     * device binding prompt has one entry point per activation: checkPinAndCard when
     * ScanPayRuleFeature is on, otherwise the direct call further down.
     */
    override fun activate() {
        super.activate()

        if (featureManager.isEnabled(ScanPayRuleFeature)) {
            checkPinAndCard()
        }
        if (featureManager.isEnabled(HiddenRuleFeature)) {
            observeTabChanges()
        }

        if (userRepository.getRole() == Role.ANONYMOUS) {
            // If content is null, the anonymous target is skipped without error.
            content?.navigateTo(anonymousUserTarget())
        }

        if (userRepository.getRole() == Role.MEMBER) {
            // The profile sync is tied to this activation and disposed when the screen goes
            // inactive.
            syncProfile().disposeOnInactive()
        }

        if (featureManager.isEnabled(CoopFoodFeature)) {
            observeFoodBasket()
        }

        // This is the complement of the ScanPayRuleFeature check above, so the prompt is not
        // requested twice.
        if (featureManager.isEnabled(ScanPayRuleFeature).not()) {
            maybeShowDeviceBindingPrompt()
        }

        if (featureManager.isEnabled(FfReviewPromptFeature)) {
            maybeRequestReview()
        }

        // Called on every activation; the offers toggle and the awareness flag are checked inside.
        maybeShowOffersHint()

        // Registered last; it is stopped on deactivation like the other subscriptions.
        observeForeground()
    }

    /**
     * Only two cases are overridden here; every other destination goes to the base implementation.
     */
    override fun resolveTab(graphId: Int, destination: NavDestination, args: Bundle?): Tab {
        return when {
            destination.id == R.id.offersOverviewScreen -> {
                // When args is null, navArgs is null, the comparison below is false, and the
                // result is OFFERS.
                val navArgs = args?.let { OffersOverviewFragmentArgs.fromBundle(it) }
                if (navArgs?.showCloseButton == true) {
                    CoopDashboardTab.HOME
                } else {
                    CoopDashboardTab.OFFERS
                }
            }
            // This matches the visibility flags: ShoppingListTab is hidden exactly when
            // CoopFoodFeature is enabled.
            graphId == R.id.shoppingListNavGraph -> {
                // With Coop+Food enabled the shopping list tab is hidden, so the shopping list belongs to the More tab
                if (featureManager.isEnabled(CoopFoodFeature)) {
                    CoopDashboardTab.MORE
                } else {
                    CoopDashboardTab.SHOPPING_LIST
                }
            }
            else -> super.resolveTab(graphId, destination, args)
        }
    }

    private inner class HomeTab : TabItem(
        tab = CoopDashboardTab.HOME,
        titleRes = R.drawable.ic_tab_home_selector,
        contentDescRes = R.string.tab_menu_home
    ) {
        override fun bind() {
            // Navigates to home, or reselects the tab when it is already at the home screen id.
            navigateOrReselectTab(this, R.id.homeScreen, appDirectionsProvider.home())
        }
    }

    private inner class OffersTab : TabItem(
        tab = CoopDashboardTab.OFFERS,
        titleRes = R.drawable.ic_tab_offers_selector,
        contentDescRes = R.string.tab_menu_offers
    ) {

        override fun bind() {
            // The same toggle chooses both the screen id and the target, so they always match.
            // Only the non-toggled target carries the stored selected offers tab name.
            val targetGraphId =
                if (featureManager.isEnabled(OffersFeature)) R.id.offerChainsOverviewScreen else R.id.offersOverviewScreen
            val navigationTarget =
                if (featureManager.isEnabled(OffersFeature)) appDirectionsProvider.offerChainsOverview() else appDirectionsProvider.offersOverview(offerPreferences.selectedTab.name)
            navigateOrReselectTab(this, targetGraphId, navigationTarget)
        }
    }

    private inner class ScanPayTab : TabItem(
        tab = CoopDashboardTab.SCAN_PAY,
        titleRes = R.drawable.ic_scanpay,
        contentDescRes = if (featureManager.isEnabled(BipBetalFeature)) {
            R.string.tab_menu_in_store
        } else {
            R.string.tab_menu_scan_pay
        }
    ) {
        private val saleCount: String
            get() = scanPayManager.session.basket?.counts?.sale?.toString() ?: ""

        private val isPurchased
            get() = scanPayManager.session.basket?.state == BasketState.PURCHASED

        private val shouldShowBadge: Boolean
            get() = selectedTab != CoopDashboardTab.SCAN_PAY && isPurchased.not() && scanPayManager.hasSession()

        override val icon
            get() =
                if (isPurchased) {
                    drawableResources.getDrawable(R.drawable.ic_green_check)
                } else {
                    if (shouldShowBadge) {
                        drawableResources.getDrawable(R.drawable.circle_primary)
                    } else null
                }
        override val label: String
            get() = if (shouldShowBadge) saleCount else ""

        override val isEnabled: Boolean
            get() = isPurchased || shouldShowBadge

        override fun bind() {
            navigateOrReselectTab(this, R.id.startQrScreen, NavigationActions.toScanPayFeature())
        }
    }

    private inner class CoopFoodTab : TabItem(
        tab = CoopDashboardTab.COOP_FOOD,
        titleRes = R.drawable.ic_tab_coop_food_selector,
        contentDescRes = R.string.tab_menu_coop_food,
        isVisible = featureManager.isEnabled(CoopFoodFeature)
    ) {

        override val icon: Drawable?
            get() = drawableResources.getDrawable(R.drawable.circle_success)

        override val label: String
            get() = foodTabbarHelper.getItemCount().toString()

        override val isEnabled: Boolean
            get() = isVisible && foodTabbarHelper.hasBasketItems() && selectedTab != CoopDashboardTab.COOP_FOOD

        override fun bind() {
            navigateOrReselectTab(this, R.id.foodMainScreen, NavigationActions.toCoopFoodFeature())
        }
    }

    private inner class ShoppingListTab : TabItem(
        tab = CoopDashboardTab.SHOPPING_LIST,
        titleRes = R.drawable.ic_tab_shopping_list_selector,
        contentDescRes = R.string.tab_menu_shoppinglist,
        isVisible = featureManager.isEnabled(CoopFoodFeature).not()
    ) {
        override fun bind() {
            navigateOrReselectTab(this, R.id.shoppingListOverviewScreen, NavigationActions.toShoppingListFeature())
        }
    }

    private inner class MoreTab : TabItem(
        tab = CoopDashboardTab.MORE,
        titleRes = R.drawable.ic_tab_more_selector,
        contentDescRes = R.string.tab_menu_more
    ) {
        override fun bind() {
            // The More tab navigates to the more menu, or reselects it at moreMenuScreen.
            navigateOrReselectTab(this, R.id.moreMenuScreen, NavigationActions.toMoreMenuFeature())
        }
    }
}

package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.DisabledHiddenFeature
import dk.meldenia.coopplus.EnabledRuleFeature
import dk.meldenia.coopplus.NativeRecipesFeature
import dk.meldenia.coopplus.QuickCoopFeature
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.ShopFavoriteRecipesFeature
import dk.meldenia.coopplus.DeviceBindingPromptFeature
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.coopfood.data.CoopFoodFeatureOne
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.navigation.R as NavigationR
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.DateFormatter
import dk.meldenia.coopplus.devicebinding.domain.SignatureError
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaProvider
import dk.meldenia.coopplus.moremenu.MoreMenuFeature
import dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.scanpay.ScanPayCondition
import io.reactivex.Single
import io.reactivex.functions.Function

class MoreMenuNavigator(
    private val activityEngine: ActivityTracker,
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections,
    private val dialogManager: DialogPresenter,
    private val featureManager: FeatureToggles,
    private val getUserDeviceBindingMetaUseCase: DeviceBindingMetaProvider,
    private val paymentCardRepository: CardRepository,
    private val stringRes: StringResolver,
    private val userRepository: UserSession,
    private val activeScanPaySessionChecker: ScanPayCondition
) : MoreMenuRepository {
    /**
     * Only these two features have dialog texts. Any other feature returns without showing
     * anything.
     */
    private fun showBlockedFeatureDialog(feature: Feature) {
        val (headerRes, bodyRes) = when (feature) {
            DisabledHiddenFeature -> R.string.more_menu_local_store_blocked_header to R.string.more_menu_local_store_blocked_body
            EnabledRuleFeature -> R.string.more_menu_payment_blocked_header to R.string.more_menu_payment_blocked_body
            else -> return
        }

        dialogManager.showBooleanDialog(
            header = headerRes,
            message = bodyRes,
            primaryText = R.string.more_menu_blocked_cta,
            secondaryText = NavigationR.string.button_close
        ).subscribe { confirmed ->
            if (confirmed && userRepository.role == Role.FREEMIUM) {
                openUpgrade()
            }
        }
    }

    fun openUpgrade() {
        appNavigator.navigate(appDirectionsProvider.upgradeDirections())
    }

    override fun openFeatureOrBlock() {
        if (featureManager.isEnabled(EnabledRuleFeature)) {
            appNavigator.navigate(appDirectionsProvider.enabledFeatureDirections())
        } else {
            showBlockedFeatureDialog(EnabledRuleFeature)
        }
    }

    override fun openSettings() {
        appNavigator.navigate(appDirectionsProvider.settingsDirections())
    }

    /**
     * Help and profile share the account directions and differ only in the flag.
     */
    override fun openHelp() {
        appNavigator.navigate(appDirectionsProvider.accountDirections(false))
    }

    override fun openOrders() {
        appNavigator.navigate(appDirectionsProvider.ordersDirections())
    }

    override fun openNavigationTarget() {
        appNavigator.navigate(appDirectionsProvider.navigationTargetDirections())
    }

    /**
     * Reads the same toggle as isCoopFoodAvailable.
     */
    override fun isCoopFoodEnabled(): Boolean {
        return featureManager.isEnabled(CoopFoodFeatureOne)
    }

    override fun openProfile() {
        appNavigator.navigate(appDirectionsProvider.accountDirections(true))
    }

    override fun isDeviceBindingEnabled(): Boolean {
        return featureManager.isEnabled(QuickCoopFeature)
    }

    override fun openRecentPurchases() {
        appNavigator.navigate(appDirectionsProvider.recentPurchasesDirections())
    }

    override fun observeDeviceCannotApprove(): Single<DialogAction> {
        return dialogManager.showDialogAction(
            header = R.string.devicebinding_device_cannot_approve_title,
            message = R.string.devicebinding_device_cannot_approve_body,
            primaryText = NavigationR.string.button_ok,
            secondaryText = NavigationR.string.empty,
        )
    }

    /**
     * Both recipe toggles must be on.
     */
    override fun isMemberCardAndRewardsEnabled(): Boolean {
        return featureManager.isEnabled(NativeRecipesFeature) && featureManager.isEnabled(ShopFavoriteRecipesFeature)
    }

    override fun openScanPay() {
        // Evaluated on each call, so an active session picks the session-aware directions.
        val directions = if (activeScanPaySessionChecker.invoke()) {
            appDirectionsProvider.scanPayDirections(true)
        } else {
            appDirectionsProvider.scanPayDirectionsDefault()
        }
        appNavigator.navigate(directions)
    }

    override fun isCoopFoodAvailable(): Boolean {
        return featureManager.isEnabled(CoopFoodFeatureOne)
    }

    override fun openStores() {
        appNavigator.navigate(appDirectionsProvider.storesDirections())
    }

    override fun openLoginFromMenu(forceLogin: Boolean) {
        activityEngine.currentActivity?.navigateTo(LoginFragment.createNavTarget(forceLogin))
    }

    override fun isNotificationsEnabled(): Boolean {
        // Requires analytics to be enabled and CoopFood to be off.
        return AppInfo.instance.isAnalyticsEnabled() && !featureManager.isEnabled(CoopFoodFeatureOne)
    }

    override fun openCardOrPartners() {
        // Order matters: QuickCoopFeature wins even when DisabledHiddenFeature is also on. The
        // dialog appears only when both are off.
        when {
            featureManager.isEnabled(QuickCoopFeature) -> appNavigator.navigate(appDirectionsProvider.cardDirections())
            featureManager.isEnabled(DisabledHiddenFeature) -> appNavigator.navigate(appDirectionsProvider.partnersDirections())
            else -> showBlockedFeatureDialog(DisabledHiddenFeature)
        }
    }

    override fun hasWebUrlFeature(): Boolean {
        // Needs the feature on and a non-null "url" attribute. Only the presence of the value is
        // checked.
        return featureManager.isEnabled(MoreMenuFeature) && featureManager.getAttributes(MoreMenuFeature)["url"] != null
    }

    override fun observeDeviceApproved(): Single<DialogAction> {
        // Meta is loaded when this method is called, not when the returned Single is subscribed.
        val approvedDate = getUserDeviceBindingMetaUseCase.loadMeta().approvedAt()
        val body = approvedDate?.let {
            // A present date fills the formatted body as a long date. A missing date falls back to
            // the no-date text.
            stringRes.getStringFormatted(R.string.devicebinding_device_approved_body, DateFormatter.formatOrEmpty(it, DateFormats.longDate))
        } ?: stringRes.getString(R.string.devicebinding_device_approved_body_no_date)
        return dialogManager.showConfirmDialog(
            title = stringRes.getString(R.string.devicebinding_device_approved_title),
            message = body,
            primaryText = stringRes.getString(NavigationR.string.button_ok),
            secondaryText = stringRes.getString(NavigationR.string.empty)
        )
    }

    override fun isPaymentFeatureEnabled(): Boolean {
        return featureManager.isEnabled(DeviceBindingPromptFeature)
    }

    override fun openOffers() {
        appNavigator.navigate(appDirectionsProvider.offersDirections())
    }

    override fun openPreferences() {
        appNavigator.navigate(appDirectionsProvider.preferencesDirections(false))
    }

    override fun observeHasPaymentCards(): Single<Boolean> {
        // Deferred so the card number is read at subscription time, not when the Single is built.
        return Single.defer {
            // A stored card number is enough; otherwise the repository is asked
            paymentCardRepository.getActiveCardNumber()
                .let {
                    it != null && it.isNotEmpty()
                }
                .also { hasSingleSignatureCard ->
                    if (hasSingleSignatureCard) {
                        // Returns early, so hasActiveCard() is not called when a card number
                        // exists.
                        return@defer Single.just(hasSingleSignatureCard)
                    }
                }
            paymentCardRepository.hasActiveCard()
        }.onErrorReturn(SignatureErrorPredicate)
    }

    override fun openPartnersMenu() {
        appNavigator.navigate(appDirectionsProvider.partnersMenuDirections())
    }

    /**
     * Maps a failure to a Boolean: true only when it converts to a SignatureError.
     */
    private object SignatureErrorPredicate : Function<Throwable, Boolean> {
        override fun apply(error: Throwable) = error.toAppError() is SignatureError
    }
}

/*
 * Backs the more menu: each open method moves the navigation graph, or for the login reset the
 * tracker's current activity, and each is-enabled method answers from feature toggles. Payment
 * settings and the store entry in refreshFeatures are gated, and when their toggle is off a shared
 * blocked-feature dialog is shown whose confirm button leads freemium users to the upgrade screen.
 * Device-binding methods return Singles: two info dialogs come from the dialog presenter, and the
 * start check comes from the card repository with errors turned into a boolean.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.DisabledHiddenFeature
import dk.meldenia.coopplus.EnabledRuleFeature
import dk.meldenia.coopplus.NativeRecipesFeature
import dk.meldenia.coopplus.QuickCoopFeature
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.ShopFavoriteRecipesFeature
import dk.meldenia.coopplus.DeviceBindingPromptFeature
import dk.meldenia.coopplus.NavigationActions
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
import dk.meldenia.coopplus.core.utils.extensions.formatInstant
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
     * Picks the header and body pair by feature; only the two gated features have texts, and any
     * other feature returns before a dialog is built. Example: EnabledRuleFeature gives the
     * payment-blocked header and body.
     */
    private fun showBlockedFeatureDialog(feature: Feature) {
        val (headerRes, bodyRes) = when (feature) {
            DisabledHiddenFeature -> R.string.more_menu_local_store_blocked_header to R.string.more_menu_local_store_blocked_body
            EnabledRuleFeature -> R.string.more_menu_payment_blocked_header to R.string.more_menu_payment_blocked_body
            else -> return
        }

        // The upgrade screen opens only when the dialog result is true and the session role is
        // FREEMIUM; a false result or any other role leaves the user where they were.
        dialogManager.showBooleanDialog(
            titleRes = headerRes,
            messageRes = bodyRes,
            positiveRes = R.string.more_menu_blocked_cta,
            negativeRes = NavigationR.string.button_close
        ).subscribe { confirmed ->
            if (confirmed && userRepository.role == Role.FREEMIUM) {
                openUpgrade()
            }
        }
    }

    /**
     * Also the confirm action of the blocked-feature dialog.
     */
    fun openUpgrade() {
        appNavigator.navigate(NavigationActions.toFreemiumFeature())
    }

    override fun openPaymentSettings() {
        // Toggle on navigates to payment settings; toggle off shows the payment-blocked dialog
        // instead of navigating.
        if (featureManager.isEnabled(EnabledRuleFeature)) {
            appNavigator.navigate(NavigationActions.toPaymentSettingsFeature())
        } else {
            showBlockedFeatureDialog(EnabledRuleFeature)
        }
    }

    override fun openFoodInspiration() {
        appNavigator.navigate(appDirectionsProvider.recipesOrAction(false))
    }

    /**
     * Help opens the FAQ graph; profile picks its graph by the profile toggle.
     */
    override fun openFaq() {
        appNavigator.navigate(NavigationActions.toFaqFeature())
    }

    override fun openReceipts() {
        appNavigator.navigate(appDirectionsProvider.receiptList())
    }

    override fun openDeviceBindingFlow() {
        appNavigator.navigate(NavigationActions.toDeviceBindingFeature())
    }

    /**
     * Reads the same toggle as isCoopShoppingEnabled.
     */
    override fun isShoppingListEnabled(): Boolean {
        return featureManager.isEnabled(CoopFoodFeatureOne)
    }

    override fun openProfile() {
        appNavigator.navigate(appDirectionsProvider.profileDirections())
    }

    override fun isQuickCoopEnabled(): Boolean {
        return featureManager.isEnabled(QuickCoopFeature)
    }

    override fun openShoppingList() {
        appNavigator.navigate(NavigationActions.toShoppingListFeature())
    }

    override fun onDeviceBindingDismissed(): Single<DialogAction> {
        // Unlike showDeviceBindingInfo, this dialog is built from resource ids alone, with no date
        // or formatted text.
        return dialogManager.showDialogAction(
            titleRes = R.string.devicebinding_device_cannot_approve_title,
            messageRes = R.string.devicebinding_device_cannot_approve_body,
            positiveRes = NavigationR.string.button_ok,
            negativeRes = NavigationR.string.empty,
        )
    }

    override fun isRecipesEnabled(): Boolean {
        // Both recipe toggles must be on; either one off hides recipes.
        return featureManager.isEnabled(NativeRecipesFeature) && featureManager.isEnabled(ShopFavoriteRecipesFeature)
    }

    override fun openQuickCoop() {
        appNavigator.navigate(appDirectionsProvider.quickCoopMain())
    }

    override fun isCoopShoppingEnabled(): Boolean {
        return featureManager.isEnabled(CoopFoodFeatureOne)
    }

    override fun openStoreFinder() {
        appNavigator.navigate(appDirectionsProvider.storeMapDetail())
    }

    override fun resetState() {
        // Goes through the current activity, not the graph; the false flag reaches the login
        // target as is, and with no current activity nothing happens.
        activityEngine.currentActivity?.navigateTo(LoginFragment.createNavTarget(false))
    }

    override fun isBuyOnlineEnabled(): Boolean {
        // True only when analytics is enabled in app info and the coop food toggle is off, so with
        // analytics on this is the inverse of isCoopShoppingEnabled. Example: analytics on and
        // CoopFoodFeatureOne on gives false.
        return AppInfo.instance.isAnalyticsEnabled() && !featureManager.isEnabled(CoopFoodFeatureOne)
    }

    override fun refreshFeatures() {
        // Order matters: QuickCoopFeature is tested first, so with both toggles on the member card
        // opens and the partner list is never reached; with both off the local-store blocked
        // dialog is shown.
        when {
            featureManager.isEnabled(QuickCoopFeature) -> appNavigator.navigate(NavigationActions.toMemberCardFeature())
            featureManager.isEnabled(DisabledHiddenFeature) -> appNavigator.navigate(appDirectionsProvider.partnerList())
            else -> showBlockedFeatureDialog(DisabledHiddenFeature)
        }
    }

    override fun isMobileEnabled(): Boolean {
        // Needs the toggle on and a non-null url attribute; an enabled toggle whose attributes
        // lack url still reports false.
        return featureManager.isEnabled(MoreMenuFeature) && featureManager.getAttributes(MoreMenuFeature)["url"] != null
    }

    override fun showDeviceBindingInfo(): Single<DialogAction> {
        // The meta is loaded when this method is called, not when the returned Single is
        // subscribed.
        val approvedDate = getUserDeviceBindingMetaUseCase.loadMeta().createdAt
        // A null creation date falls back to the body text without a date; otherwise the date is
        // formatted in the long date format and inserted into the body.
        val body = approvedDate?.let {
            stringRes.getStringFormatted(R.string.devicebinding_device_approved_body, it.formatInstant(DateFormats.longDate))
        } ?: stringRes.getString(R.string.devicebinding_device_approved_body_no_date)
        return dialogManager.showConfirmDialog(
            title = stringRes.getString(R.string.devicebinding_device_approved_title),
            message = body,
            confirmText = stringRes.getString(NavigationR.string.button_ok),
            cancelText = stringRes.getString(NavigationR.string.empty)
        )
    }

    override fun isDeviceBindingEnabled(): Boolean {
        return featureManager.isEnabled(DeviceBindingPromptFeature)
    }

    override fun openLocalStore() {
        appNavigator.navigate(appDirectionsProvider.overviewDirections())
    }

    override fun openRecipes() {
        appNavigator.navigate(appDirectionsProvider.recipeMain(false))
    }

    override fun canStartDeviceBinding(): Single<Boolean> {
        // Deferred so the card checks run on each subscription rather than at call time, and an
        // exception thrown by the card repository arrives at onErrorReturn as an error.
        return Single.defer {
            // A stored card number is enough; otherwise the repository is asked
            paymentCardRepository.getActiveCardNumber()
                .let {
                    // A null or empty card number counts as no card.
                    it != null && it.isNotEmpty()
                }
                .also { hasSingleSignatureCard ->
                    if (hasSingleSignatureCard) {
                        // Returns out of the defer block early: with a non-empty card number the
                        // answer is true and hasActiveCard is never called.
                        return@defer Single.just(hasSingleSignatureCard)
                    }
                }
            // Reached only when no card number is stored; its result or error becomes the answer.
            paymentCardRepository.hasActiveCard()
        }.onErrorReturn(SignatureErrorPredicate)
    }

    override fun openPartners() {
        appNavigator.navigate(appDirectionsProvider.partnerList())
    }

    /**
     * Error mapper for canStartDeviceBinding: an error that converts to SignatureError yields true
     * and any other error yields false, so failures reach the caller as values.
     */
    private object SignatureErrorPredicate : Function<Throwable, Boolean> {
        override fun apply(error: Throwable) = error.toAppError() is SignatureError
    }
}

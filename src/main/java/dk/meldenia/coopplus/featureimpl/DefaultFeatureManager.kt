/*
 * Resolves each feature's status and attributes by combining backend availability, the Split
 * client and the user's role, and exposes a readiness stream. At construction the manager
 * subscribes to the backend feature stream and the Split readiness stream. It stores the backend
 * value for status lookups and the Split value for isReady(). getStatus and getAttributes dispatch
 * on the feature's type in a fixed order. Features not handled directly are redirected through
 * featureFallbacks and resolved again by the same rules.
 */
package dk.meldenia.coopplus.featureimpl

import dk.meldenia.coopplus.AvailabilityRuleFeature
import dk.meldenia.coopplus.BasicFeature
import dk.meldenia.coopplus.BuyOnlineRecipesFeature
import dk.meldenia.coopplus.ClubRuleFeature
import dk.meldenia.coopplus.Co2FallbackFeature
import dk.meldenia.coopplus.Store365Feature
import dk.meldenia.coopplus.FoodFeature
import dk.meldenia.coopplus.FoodPaymentFeature
import dk.meldenia.coopplus.ConsentRuleFeature
import dk.meldenia.coopplus.DefaultFeature
import dk.meldenia.coopplus.DefaultGatedFeature
import dk.meldenia.coopplus.DefaultHiddenFeature
import dk.meldenia.coopplus.DefaultLockedFeature
import dk.meldenia.coopplus.DeviceBindingPromptFeature
import dk.meldenia.coopplus.DeviceBindingRequiredFeature
import dk.meldenia.coopplus.DisabledFeature
import dk.meldenia.coopplus.DisabledSwitchFeature
import dk.meldenia.coopplus.EnabledRuleFeature
import dk.meldenia.coopplus.FeatureRuleF
import dk.meldenia.coopplus.FfUnmannedStoreFeature
import dk.meldenia.coopplus.FpNorthBlobsFeature
import dk.meldenia.coopplus.FpThemedGameBlobFeature
import dk.meldenia.coopplus.LoggedInOnlyFeature
import dk.meldenia.coopplus.MobileOffersFeature
import dk.meldenia.coopplus.MockScannerFeature
import dk.meldenia.coopplus.MultipleScannersFeature
import dk.meldenia.coopplus.NorthBlobsFeature
import dk.meldenia.coopplus.OfferBannersFeature
import dk.meldenia.coopplus.OfferInfoCardsFeature
import dk.meldenia.coopplus.OffersV2Feature
import dk.meldenia.coopplus.PlainFeature
import dk.meldenia.coopplus.ScanPayAllowedFeature
import dk.meldenia.coopplus.ScanPaySuccessFeature
import dk.meldenia.coopplus.SelfCheckoutFeature
import dk.meldenia.coopplus.ShoppingListRecipesFeature
import dk.meldenia.coopplus.StampCardsFeature
import dk.meldenia.coopplus.SurveyInAppFeature
import dk.meldenia.coopplus.VoucherAlertFeature
import dk.meldenia.coopplus.WebProfileFeature
import dk.meldenia.coopplus.InStoreTabFeature
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRepository
import dk.meldenia.coopplus.core.features.FeatureRule
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.FeaturePreferences
import dk.meldenia.coopplus.core.features.KeyedFeature
import dk.meldenia.coopplus.core.features.MockDataFeature
import dk.meldenia.coopplus.core.features.SplitFeature
import dk.meldenia.coopplus.core.features.SplitFeatureClient
import dk.meldenia.coopplus.core.features.CoreFeature
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.uuid.UuidManager
import dk.meldenia.coopplus.bonus.BonusFeature
import dk.meldenia.coopplus.bonus.BonusFeatureToggle
import dk.meldenia.coopplus.co2.data.Co2Feature
import dk.meldenia.coopplus.coopfood.data.CoopFoodFeatureOne
import dk.meldenia.coopplus.coopfood.data.CoopFoodFeatureTwo
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingFeature
import dk.meldenia.coopplus.devicebinding.domain.WebServiceFeature
import dk.meldenia.coopplus.gifts.GiftFeature
import dk.meldenia.coopplus.gifts.data.GiftsPrimaryFeature
import dk.meldenia.coopplus.gifts.data.GiftsSecondaryFeature
import dk.meldenia.coopplus.home.HomeFeatureOne
import dk.meldenia.coopplus.home.HomeFeatureTwo
import dk.meldenia.coopplus.home.HomeFeatureThree
import dk.meldenia.coopplus.home.HomeFeatureFour
import dk.meldenia.coopplus.moremenu.MoreMenuFeature
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.data.OffersFeatureOne
import dk.meldenia.coopplus.offers.data.OffersFeatureTwo
import dk.meldenia.coopplus.offers.domain.BannerFeature
import dk.meldenia.coopplus.offers.domain.CouponFeature
import dk.meldenia.coopplus.offers.domain.OfferFeature
import dk.meldenia.coopplus.offers.domain.StampCardFeature
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsFeature
import dk.meldenia.coopplus.payment.data.PaymentFeature
import dk.meldenia.coopplus.prime.PrimeAccountFeature
import dk.meldenia.coopplus.prime.PrimeBenefitsFeature
import dk.meldenia.coopplus.profile.data.ProfileFeature
import dk.meldenia.coopplus.recipes.RecipeSearchFeature
import dk.meldenia.coopplus.recipes.RecipesFeature
import dk.meldenia.coopplus.scanner.ScannerFeature
import dk.meldenia.coopplus.scanpay.BasketFeature
import dk.meldenia.coopplus.scanpay.BipBetalFeature
import dk.meldenia.coopplus.scanpay.CheckoutFeature
import dk.meldenia.coopplus.scanpay.ScanFeature
import dk.meldenia.coopplus.scanpay.ScanPayFeature
import dk.meldenia.coopplus.scanpay.SessionFeature
import dk.meldenia.coopplus.scanpay.TermsFeature
import dk.meldenia.coopplus.survey.data.SurveyFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Default feature manager. Controls features based on input from the backend, Split and [FeaturePreferences].
 */
class DefaultFeatureManager(featurePreferences: FeaturePreferences,
                            private val uuidManager: UuidManager,
                            private val authenticationManager: AuthenticationManager,
                            private val splitFeatureManager: SplitFeatureClient,
                            private val coopFeatureRepository: FeatureRepository,
                            private val userRepository: UserSession
) : FeatureToggles {

    /**
     * Seeded from the stored preferences, so FeatureRule lookups have a backend availability to
     * use before the backend stream first emits.
     */
    private val featureAvailabilitySubject = BehaviorSubject.createDefault(featurePreferences.featureAvailability.features)
    /**
     * Starts at false and changes only when the combined stream in init emits, so isReady()
     * subscribers see false until the backend and Split have both produced a value.
     */
    private val isReadySubject = BehaviorSubject.createDefault(false)
    /**
     * Maps each feature that has no type-based handling to the feature that answers for it.
     * getStatus and getAttributes look a feature up here by equality and then run the mapped
     * feature through all of their checks again, type checks included. A missing key falls through
     * to the unhandled-feature path.
     */
    private val featureFallbacks = mapOf(
            BonusFeature to BasicFeature,
            Co2Feature to Co2FallbackFeature,
            StampCardFeature to Store365Feature,
            CoopFoodFeatureOne to FoodFeature,
            CoopFoodFeatureTwo to FoodPaymentFeature,
            MoreMenuFeature to MobileOffersFeature,
            PrimeAccountFeature to DisabledSwitchFeature,
            DeviceBindingFeature to DeviceBindingPromptFeature,
            WebServiceFeature to DeviceBindingRequiredFeature,
            SurveyFeature to SurveyInAppFeature,
            RecipesFeature to BuyOnlineRecipesFeature,
            BonusFeatureToggle to ClubRuleFeature,
            GiftsPrimaryFeature to DefaultLockedFeature,
            BipBetalFeature to InStoreTabFeature,
            TermsFeature to FfUnmannedStoreFeature,
            HomeFeatureOne to NorthBlobsFeature,
            PaymentFeature to AvailabilityRuleFeature,
            CoreFeature to MockDataFeature,
            ScannerFeature to MockScannerFeature,
            HomeFeatureTwo to FpNorthBlobsFeature,
            OffersFeatureOne to OfferBannersFeature,
            OffersFeatureTwo to OfferInfoCardsFeature,
            BannerFeature to DefaultGatedFeature,
            CouponFeature to DisabledFeature,
            OffersFeature to OffersV2Feature,
            PaymentSettingsFeature to EnabledRuleFeature,
            ScanPayFeature to ScanPayAllowedFeature,
            BasketFeature to FeatureRuleF,
            CheckoutFeature to DefaultHiddenFeature,
            ScanFeature to SelfCheckoutFeature,
            SessionFeature to ScanPaySuccessFeature,
            RecipeSearchFeature to ShoppingListRecipesFeature,
            OfferFeature to StampCardsFeature,
            HomeFeatureThree to ConsentRuleFeature,
            HomeFeatureFour to FpThemedGameBlobFeature,
            PrimeBenefitsFeature to LoggedInOnlyFeature,
            GiftFeature to VoucherAlertFeature,
            GiftsSecondaryFeature to PlainFeature,
            ProfileFeature to WebProfileFeature
    )

    init {
        // combineLatest emits nothing until both sources have emitted once; after that, a new
        // value from either source is paired with the other's latest. The work is subscribed on
        // the io scheduler, but delivery is on the main thread, so both subjects are updated
        // there.
        Observables.combineLatest(observeBackendFeatures(), observeSplitAvailability())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (cf, split) ->
                    Timber.i("Feature availability changed:\nAcme - %s\nSplit - %s", cf, split)
                    // isReady subscribers run synchronously here, after the new availability is
                    // stored, so a status read from inside them sees the new backend availability.
                    featureAvailabilitySubject.onNext(cf)
                    // The Split value is pushed again each time only the backend availability
                    // changes, so this subject receives repeats; isReady() filters them out.
                    isReadySubject.onNext(split)
                }
    }

    /**
     * Backend feature availability.
     */
    private fun observeBackendFeatures(): Observable<FeatureAvailability> =
            coopFeatureRepository.getFeatures()
                    .distinctUntilChanged()

    /**
     * Split feature availability.
     */
    private fun observeSplitAvailability(): Observable<Boolean> =
            Observables.zip(authenticationManager.observeAuthenticated(), uuidManager.splitIds)
                    .switchMap { (authenticated, splitId) ->
                        Timber.i("Updating Split ID: %s, user authenticated: %s", splitId.reference, authenticated)
                        // zip pairs the n-th authentication value with the n-th Split id, so an
                        // extra value on one side waits for the other. The branch reads the
                        // manager's current authentication state, not the zipped flag. When it
                        // reports authenticated, Split is not initialised for this pair and
                        // readiness is true at once.
                        if (authenticationManager.isAuthenticated()) {
                            Observable.just(true)
                        } else {
                            // Otherwise the Split client is initialised with this id's reference,
                            // and its emissions become the readiness value. switchMap drops this
                            // inner stream as soon as a new pair arrives.
                            splitFeatureManager.init(splitId.reference)
                        }
                    }
                    .distinctUntilChanged()

    /**
     * Attributes for the scanner SDK feature, which is used to configure the chosen SDK.
     */
    private fun scannerSdkFlags(): Map<String, Boolean> = when {
        // Order matters. Multiple scanners gives both SDKs. Otherwise, disabled analytics gives
        // MLKit only, and anything else gives Belritra only.
        isEnabled(MultipleScannersFeature) -> mapOf("Belritra" to true, "MLKit" to true)
        AppInfo.isAnalyticsDisabled() -> mapOf("MLKit" to true)
        else -> mapOf("Belritra" to true)
    }

    /**
     * Gets the last known [FeatureAvailability] from the backend.
     */
    private fun currentFeatureAvailability() = featureAvailabilitySubject.value!!

    /**
     * Because && binds tighter than ||, a rule with visibleToAnonymous true qualifies in any
     * non-test run, whatever visibleByDefault is. In a test run, only visibleByDefault counts.
     */
    private fun FeatureRule.isBelritraEligible() =
        visibleToAnonymous && AppInfo.isNotTesting() || visibleByDefault && AppInfo.isTesting()

    /**
     * The analytics setting picks the flag that counts. With analytics enabled, only
     * visibleToMembers matters; with analytics disabled, only visibleToFreemium matters.
     */
    private fun FeatureRule.isMlKitEligible() =
        visibleToMembers && AppInfo.isAnalyticsEnabled() || visibleToFreemium && AppInfo.isAnalyticsDisabled()

    /**
     * Resolves the actual stats of a feature based on current state.
     * @param availability The feature availability as known from backend.
     * @param role The role for the logged in member.
     */
    private fun FeatureRule.resolveStatus(availability: FeatureAvailability, role: Role) =
        when {
            // All three checks must pass before the role is consulted. For example, a rule that
            // qualifies on both checks but is not available in the backend data still gets
            // defaultStatus.
            isBelritraEligible() && isMlKitEligible() && isAvailableFor(availability) -> getStatusForRole(role)
            else -> defaultStatus
        }

    /**
     * Determines the feature status based on who the user is.
     */
    private fun FeatureRule.getStatusForRole(role: Role): Feature.Status =
        when(role) {
            // Anonymous users get the same defaultStatus that an ineligible rule falls back to.
            // Only members and freemium users get a role-specific status.
            Role.MEMBER -> statusForMemberUser
            Role.FREEMIUM -> statusForFreemiumUser
            Role.ANONYMOUS -> defaultStatus
        }

    /**
     * The first matching branch wins, so a feature that is both a SplitFeature and a FeatureRule
     * is resolved by Split. The fallback map is consulted only for features that match none of the
     * type checks.
     */
    override fun getStatus(feature: Feature): Feature.Status = when {
        // The session check comes first and is repeated on each recursive call. An invalid session
        // throws when the run is not a test or the build is debuggable. Only a non-debuggable test
        // run logs the error and answers DISABLED.
        !authenticationManager.isSessionValid() -> "User needs to be logged in order to use features"
            .let(::IllegalStateException)
            .also { if (AppInfo.isNotTesting() || AppInfo.isDebuggable) throw it }
            .let {
                Timber.e(it)
                Feature.Status.DISABLED
            }
        // The feature's own defaultStatus is passed to the Split client along with its key.
        feature is SplitFeature -> splitFeatureManager.getFeatureStatus(feature.key, feature.defaultStatus)
        // Uses the last backend availability received, not a fresh request, together with the role
        // the user session reports now.
        feature is FeatureRule -> feature.resolveStatus(currentFeatureAvailability(), userRepository.getRole())
        // The key is wrapped in a new SplitFeature, so the recursive call resolves it through the
        // Split branch.
        feature is KeyedFeature -> getStatus(SplitFeature(feature.key))
        // The mapped feature may itself be a SplitFeature, a FeatureRule or another key in the
        // map, and is resolved accordingly.
        featureFallbacks.containsKey(feature) -> getStatus(featureFallbacks.getValue(feature))
        else -> "Feature ${feature.javaClass.simpleName} is not handled"
            .let(::IllegalStateException)
            .also { if (AppInfo.isNotTesting() || AppInfo.isDebuggable) throw it }
            .let {
                // Same throw-or-log behaviour as the invalid-session branch, applied to a feature
                // that no branch or fallback handles.
                Timber.e(it)
                Feature.Status.DISABLED
            }
    }

    /**
     * Returns the feature attributes; for Split features as known from Split.
     */
    override fun getAttributes(feature: Feature): Map<String, Any> = when {
        // Unlike getStatus, this method has no session check, has no FeatureRule branch, and does
        // not raise an error for unhandled features; they get an empty map.
        feature is SplitFeature -> splitFeatureManager.getConfigs(feature.key)
        // Every DefaultFeature gets the scanner SDK flags, whose map only ever holds true values,
        // so an SDK name that is absent means that SDK is not chosen.
        feature is DefaultFeature -> scannerSdkFlags()
        // Same key-to-SplitFeature redirection as in getStatus.
        feature is KeyedFeature -> getAttributes(SplitFeature(feature.key))
        // The fallback target goes through every branch again, so a mapped DefaultFeature yields
        // the scanner flags.
        featureFallbacks.containsKey(feature) -> getAttributes(featureFallbacks.getValue(feature))
        else -> emptyMap()
    }

    /**
     * Adds nothing to the FeatureToggles default implementation.
     */
    override fun isEnabled(feature: Feature): Boolean =
            super.isEnabled(feature)

    /**
     * Being a BehaviorSubject, each new subscriber first receives the latest value, or false
     * before any emission.
     */
    override fun isReady(): Observable<Boolean> = isReadySubject
            .distinctUntilChanged()
}

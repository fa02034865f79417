/*
 * Stores the app's feature availability flags and one integer setting, the geo check-in store
 * proximity, in SharedPreferences through properties delegated to PrefsBase helpers. Each property
 * has its own fixed key, so renaming a key would stop the old stored value from being read. Each
 * property's fallback comes from a default-constructed FeatureAvailability. applyState copies a
 * whole FeatureAvailabilityResponse into storage, and featureAvailability reads all stored values
 * back into a new response, so the two form a write/read round trip.
 */
package dk.meldenia.coopplus.core.features

import android.content.SharedPreferences
import io.brivafen.utils.PrefsBase

class FeaturePreferences(prefs: SharedPreferences) : PrefsBase(prefs) {
    /**
     * Built once per instance only to supply the fallback value for each preference below;
     * changing FeatureAvailability's defaults changes what is read before applyState has ever run.
     */
    private val defaults = FeatureAvailability()
    private var isStampsShown by booleanPref("dk.meldenia.m16.feat.stamps", defaults.stampsShown)
    private var isTopUpAllowed by booleanPref("dk.meldenia.m16.feat.topup", defaults.topUpAllowed)
    private var isPaymentAllowed by booleanPref("dk.meldenia.m16.feat.payment", defaults.paymentAllowed)
    private var isMobilePayAllowed by booleanPref("dk.meldenia.m16.feat.payment.mobilepay", defaults.mobilePayAllowed)
    private var isAnonymousToFreemiumConversionAllowed by booleanPref("dk.meldenia.m16.feat.anonymous", defaults.anonymousToFreemiumAllowed)
    private var isFreemiumToMemberConversionAllowed by booleanPref("dk.meldenia.m16.feat.freemium", defaults.freemiumToMemberAllowed)
    private var isSelfScanningAllowed by booleanPref("dk.meldenia.m16.feat.scanbetal", defaults.selfScanningAllowed)
    private var isScanBetalOfferActivationAllowed by booleanPref("dk.meldenia.m16.feat.scanbetal.offer", defaults.scanBetalOfferActivationAllowed)
    private var isScanBetalGeoCheckInAllowed by booleanPref("dk.meldenia.m16.feat.scanbetal.geo", defaults.scanBetalGeoCheckInAllowed)
    private var selfScanGeoCheckInStoreProximity by intPref("dk.meldenia.m16.feat.scanbetal.geo.proximity", defaults.selfScanGeoCheckInStoreProximity)

    /**
     * Overwrites every stored value from the response and merges nothing, so a field that is false
     * in the response replaces a stored true. The order of the assignments does not matter because
     * each one writes a separate key.
     */
    fun applyState(value: FeatureAvailabilityResponse) {
        val features = value.features
        isStampsShown = features.stampsShown
        isTopUpAllowed = features.topUpAllowed
        isPaymentAllowed = features.paymentAllowed
        isMobilePayAllowed = features.mobilePayAllowed
        isAnonymousToFreemiumConversionAllowed = features.anonymousToFreemiumAllowed
        isFreemiumToMemberConversionAllowed = features.freemiumToMemberAllowed
        isSelfScanningAllowed = features.selfScanningAllowed
        isScanBetalOfferActivationAllowed = features.scanBetalOfferActivationAllowed
        isScanBetalGeoCheckInAllowed = features.scanBetalGeoCheckInAllowed
        selfScanGeoCheckInStoreProximity = features.selfScanGeoCheckInStoreProximity
    }

    /**
     * Computed on each read rather than cached, so it always reflects the latest applyState. Named
     * arguments keep the mapping correct even though the order differs from the declarations
     * above.
     */
    val featureAvailability get() =
        FeatureAvailabilityResponse(
            FeatureAvailability(
                stampsShown = isStampsShown,
                selfScanningAllowed = isSelfScanningAllowed,
                topUpAllowed = isTopUpAllowed,
                paymentAllowed = isPaymentAllowed,
                mobilePayAllowed = isMobilePayAllowed,
                anonymousToFreemiumAllowed = isAnonymousToFreemiumConversionAllowed,
                freemiumToMemberAllowed = isFreemiumToMemberConversionAllowed,
                scanBetalOfferActivationAllowed = isScanBetalOfferActivationAllowed,
                scanBetalGeoCheckInAllowed = isScanBetalGeoCheckInAllowed,
                selfScanGeoCheckInStoreProximity = selfScanGeoCheckInStoreProximity
            )
        )
}

/*
 * Keeps store filters, payment choices, notification settings, app-review state and onboarding
 * flags in SharedPreferences. Most values are private properties delegated to PrefsBase helpers
 * with a fixed key and default, reached through plain getter and setter pairs. A few entries are
 * written directly with prefs.edit().apply(): the KeyValueStore long timestamps, the login time
 * and the removal of the device token. As a Destroyable, teardown goes through the inherited
 * clearAll.
 */
package dk.meldenia.coopplus.core.prefs

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.store.RetailGroup
import io.brivafen.utils.PrefsBase
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month

class StorePreferences(private val prefs: SharedPreferences) : PrefsBase(prefs),
                                                   KeyValueStore,
                                                   Destroyable {

    /**
     * Teardown is delegated to clearAll inherited from PrefsBase.
     */
    override fun onDestroy() {
        clearAll()
    }

    /**
     * Read back as names by getFilteredRetailGroups; the empty default makes that method return an
     * empty set until setFilteredOffersChainIds is called.
     */
    private var filteredChainIds by stringSetPref(
        key = "dk.meldenia.m16.filter.offers.chainid.set",
        defaultValue = emptySet()
    )

    /**
     * Kept as the exact string the caller passes; nothing here parses or validates it.
     */
    private var localStoreLastPageVisitTimeStamp by stringPref(
        key = "dk.meldenia.m16.local_store.last.visit.timestamp",
        defaultValue = ""
    )

    private var creditCardDisclaimerShown by booleanPref(
        key = "dk.meldenia.m16.member.credit_card.disclaimer",
        defaultValue = false
    )

    /**
     * True if either source says so: the flag false with a timestamp of 1700 gives true, while the
     * flag false with the default timestamp of 0 gives false.
     */
    fun isCreditCardInfoKnown(): Boolean {
        return isCreditCardDisclaimerShown() || _creditCardDisclaimerTimestamp > 0
    }

    /**
     * Epoch-style long written through setCreditCardDisclaimerTimestamp; only a value above 0
     * counts in isCreditCardInfoKnown, so 0 and negatives read as unknown.
     */
    private var _creditCardDisclaimerTimestamp by longPref(
        key = "dk.meldenia.m16.member.credit_card.disclaimer.timestamp",
        defaultValue = 0L
    )

    private var wasUserAskedForAppReview by booleanPref(
        key = "dk.meldenia.m16.member.app.rating.asked",
        defaultValue = false
    )

    private var isUserMarkedForAppReview by booleanPref(
        key = "dk.meldenia.m16.member.app.rating.planned",
        defaultValue = false
    )

    /**
     * Epoch milliseconds; the 0 default makes getAppReviewTimestamp return the epoch instant when
     * no review time was ever set.
     */
    private var appRatingTimestamp by longPref(
        key = "dk.meldenia.m16.member.app.rating.timestamp",
        defaultValue = 0L
    )

    private var awareOfMemberAccount by booleanPref(
        key = "dk.meldenia.m16.aware_of.member_account",
        defaultValue = false
    )

    private var awareOfGiftsFlow by booleanPref(
        key = "dk.meldenia.m16.aware_of.gifts_flow",
        defaultValue = false
    )

    private var awareOfShoppingList by booleanPref(
        key = "dk.meldenia.m16.aware_of.shopping_list",
        defaultValue = false
    )

    /**
     * Uses the same key constant as clearNotificationDeviceToken, which removes the entry rather
     * than storing an empty string.
     */
    private var notificationDeviceToken by stringPref(
        key = KEY_NOTIFICATION_REGISTRATION_DEVICE_TOKEN,
        defaultValue = ""
    )

    /**
     * Defaults to true, so notifications count as enabled until setNotificationsEnabled(false) is
     * stored.
     */
    private var notificationsEnabledSetting by booleanPref(
        key = "dk.meldenia.m16.notifications.enabled",
        defaultValue = true
    )

    private var creditCardHintTime by longPref(
        key = "dk.meldenia.m16.timestamp.credit_card.hint",
        defaultValue = 0L
    )

    /**
     * Also defaults to true, unlike the preselection flag below, which defaults to false.
     */
    private var isMobilepayPaymentAccepted by booleanPref(
        key = "dk.meldenia.m16.payment.mobilepay.accept",
        defaultValue = true
    )

    /**
     * "-" is returned by getSelectedExternalMethodId while no method id has been stored.
     */
    private var selectedExternalPaymentMethodId by stringPref(
        key = "dk.meldenia.m16.payment.externalMethod.selectedId",
        defaultValue = "-"
    )

    private var mobilePayPreselected by booleanPref(
        key = "dk.meldenia.m16.payment.mobilePay.preselected",
        defaultValue = false
    )

    /**
     * Builds the same "dk.meldenia.m16.data.timestamp.<dataKey>" key as AppPreferences, so both
     * classes read the same entry when backed by the same preferences. Returns -1 when unset.
     */
    override fun getLong(dataKey: String): Long = prefs.getLong("${PRE}data.$TIME_STAMP.$dataKey", -1L)

    /**
     * Writes the same key getLong reads; apply() commits in memory at once and persists in the
     * background.
     */
    override fun putLong(dataKey: String, value: Long) {
        prefs.edit().putLong("${PRE}data.$TIME_STAMP.$dataKey", value).apply()
    }

    /**
     * Stores the local date-time without a zone in its ISO text form, which getLoginTimestamp
     * parses back; this key has no "data." segment, so it never collides with the KeyValueStore
     * timestamps.
     */
    fun recordLoginTimestamp() {
        prefs.edit().putString("$PRE$TIME_STAMP.login", org.threeten.bp.LocalDateTime.now().toString()).apply()
    }

    /**
     * Only millisecond precision survives, because the instant is stored as toEpochMilli().
     */
    fun setAppReviewTimestamp(timestamp: Instant) {
        setAppReviewInternalTimestamp(timestamp.toEpochMilli())
    }

    fun setCreditCardDisclaimerTimestamp(timestamp: Long) {
        storeCreditCardDisclaimerTimestamp(timestamp)
    }

    fun clearNotificationDeviceToken() {
        prefs.edit().remove(KEY_NOTIFICATION_REGISTRATION_DEVICE_TOKEN).apply()
    }

    /**
     * The set is rebuilt from stored names, so if two names map to the same RetailGroup the result
     * holds it once.
     */
    fun getFilteredRetailGroups(): Set<RetailGroup> {
        @Suppress("LocalVariableName") val _filtered_chain_ids = getFilteredOffersChainIds()

        return _filtered_chain_ids.map { RetailGroup.fromName(it) }.toSet()
    }

    fun getAppReviewTimestamp(): Instant {
        return Instant.ofEpochMilli(getAppReviewInternalTimestamp())
    }

    /**
     * getString defaults to "", so a missing key yields an empty string and the !! does not fire
     * for it.
     */
    fun getLoginTimestamp(): LocalDateTime {
        val loginTimestamp = prefs.getString("$PRE$TIME_STAMP.login", "")!!
        // With nothing recorded, a fixed fallback date-time is returned instead of parsing;
        // otherwise the stored ISO text is parsed.
        return if (loginTimestamp.isEmpty()) LocalDateTime.of(2017, Month.JANUARY, 1, 0, 0)
        else LocalDateTime.parse(loginTimestamp)
    }

    private fun getAppReviewInternalTimestamp(): Long {
        return appRatingTimestamp
    }

    fun isNotificationsEnabled(): Boolean = notificationsEnabledSetting

    fun getRegisteredDeviceToken(): String = notificationDeviceToken

    fun getSelectedExternalMethodId(): String = selectedExternalPaymentMethodId

    /**
     * The same values as the getters above, for the screens that read them as properties.
     */
    @get:JvmName("appReviewTimestamp")
    val appReviewTimestamp: Instant get() = getAppReviewTimestamp()

    /**
     * Each JvmName gives the property getter a JVM name other than getX, which would otherwise
     * clash with the matching getX() function of the same signature.
     */
    @get:JvmName("loginTimestamp")
    val loginTimestamp: LocalDateTime get() = getLoginTimestamp()

    @get:JvmName("registeredDeviceToken")
    val registeredDeviceToken: String get() = getRegisteredDeviceToken()

    fun isAppRatingAsked(): Boolean = wasUserAskedForAppReview

    private fun isCreditCardDisclaimerShown(): Boolean = creditCardDisclaimerShown

    private fun setAppReviewInternalTimestamp(timestamp: Long) {
        appRatingTimestamp = timestamp
    }

    private fun storeCreditCardDisclaimerTimestamp(timestamp: Long) {
        _creditCardDisclaimerTimestamp = timestamp
    }

    fun isMobilePaySelectedByDefault() = mobilePayPreselected

    fun isMobilePayAccepted(): Boolean = isMobilepayPaymentAccepted

    fun isUserAwareOfGiftsFlow() = awareOfGiftsFlow

    fun isUserAwareOfMemberAccount() = awareOfMemberAccount

    fun isUserAwareOfShoppingList() = awareOfShoppingList

    fun isAppRatingPlanned(): Boolean = isUserMarkedForAppReview

    fun setCreditCardHintTimestamp(value: Long) {
        creditCardHintTime = value
    }

    /**
     * Replaces the whole stored set; passing an empty set leaves no filtered ids.
     */
    fun setFilteredOffersChainIds(ids: Set<String>) {
        filteredChainIds = ids
    }

    fun setLocalStoreLastVisitTimestamp(timestamp: String) {
        localStoreLastPageVisitTimeStamp = timestamp
    }

    fun setMobilePaySelectedByDefault(value: Boolean) {
        mobilePayPreselected = value
    }

    fun setMobilePayAccepted(value: Boolean) {
        isMobilepayPaymentAccepted = value
    }

    fun setNotificationsEnabled(value: Boolean) {
        notificationsEnabledSetting = value
    }

    fun setRegisteredDeviceToken(value: String) {
        notificationDeviceToken = value
    }

    fun setSelectedExternalMethodId(value: String) {
        selectedExternalPaymentMethodId = value
    }

    fun setUserAwareOfGiftsFlow(value: Boolean) {
        awareOfGiftsFlow = value
    }

    fun setUserAwareOfMemberAccount(value: Boolean) {
        awareOfMemberAccount = value
    }

    fun setUserAwareOfShoppingList(value: Boolean) {
        awareOfShoppingList = value
    }

    fun setAppRatingPlanned(value: Boolean) {
        isUserMarkedForAppReview = value
    }

    fun setAppRatingAsked(value: Boolean) {
        wasUserAskedForAppReview = value
    }

    fun getFilteredOffersChainIds(): Set<String> = filteredChainIds

    fun getLocalStoreLastVisitTimestamp(): String = localStoreLastPageVisitTimeStamp

    private companion object {
        const val PRE = "dk.meldenia.m16."
        const val TIME_STAMP = "timestamp"
        const val KEY_NOTIFICATION_REGISTRATION_DEVICE_TOKEN =
            "${PRE}notifications.device_token"
    }
}

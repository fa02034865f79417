/*
 * Sends page states and actions to the Adobe mobile SDK and keeps its identity and Campaign
 * linkage in step with the user's login state. initialize must run once at app start: it sets the
 * application, registers the SDK extensions, starts the core and subscribes to the login and UUID
 * streams. The activity callbacks open an Adobe lifecycle session on each resume and pause it on
 * each pause. Set-up runs in every build, but tracking, lifecycle and identity calls are skipped
 * in debuggable builds.
 */
package dk.meldenia.coopplus.core.tracking

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.VisitorID
import dk.meldenia.coopplus.LaunchConfig
import dk.meldenia.coopplus.core.auth.AuthStateHolder
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.di.AppComponentHolder
import dk.meldenia.coopplus.core.notifications.getAdobeNotificationParams
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.uuid.UuidManager
import io.reactivex.functions.Predicate

/**
 * Identifier type under which the user's UUID is synced to Adobe identity, in both the logged-in
 * and logged-out state.
 */
private const val aemUuid = "coop_aemUUID"

class AdobeTracker(
    private val authenticationManager: AuthenticationManager,
    private val consentManager: AuthStateHolder,
    private val uuidManager: UuidManager
) : TrackingService {

    /**
     * Set from the AEM id on each logged-in emission, and may be null then. It is kept after
     * logout so that the LOGGED_OUT sync can still name the last UUID.
     */
    private var uuid: String? = null

    /**
     * Looked up on every access, so the auth component must exist whenever applyUserIdentifier
     * runs.
     */
    private val trackingSettings: StorePreferences
        get() = AppComponentHolder.authComponent.storePreferences

    /**
     * False in debuggable builds; each tracking, lifecycle and identity call below checks it, so
     * debug builds send nothing to Adobe.
     */
    private val trackingEnabled = !AppInfo.instance.isDebuggable()
    override fun trackPage(page: TrackingPage, params: Map<String, String>) {
        if (trackingEnabled) {
            MobileCore.trackState(page.title, params)
        }
    }

    override fun trackEvent(event: TrackingEvent, params: Map<String, String>) {
        if (trackingEnabled) {
            MobileCore.trackAction(event.eventName, params)
        }
    }

    override fun createLifecycleCallbacks(app: Application): Application.ActivityLifecycleCallbacks? {
        return object : Application.ActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
                timber.log.Timber.d("[LIFECYCLE-BASE] resume  listener")
                if (trackingEnabled) {
                    MobileCore.setApplication(app)
                    // Paired with lifecyclePause in onActivityPaused. The app name tag differs
                    // when analytics is disabled.
                    MobileCore.lifecycleStart(
                        mapOf(
                            "coop.appName" to if (AppInfo.instance.isAnalyticsDisabled()) "CoopApp - KNB" else "CoopApp"
                        )
                    )
                    trackPushExtras(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityPaused(activity: Activity) {
                timber.log.Timber.d("[LIFECYCLE-BASE] pause  listener")
                if (trackingEnabled) {
                    MobileCore.lifecyclePause()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }
        }
    }

    /**
     * When tracking clicks from a push we want to track whatever push data we have
     * */
    private fun trackPushExtras(activity: Activity) {
        // Extras are null when the activity was not opened with any, and then no push events are
        // sent.
        val bundle = activity.intent.extras
        bundle?.let {
            it.getAdobeNotificationParams("")?.let { trackEvent(TrackingEvents.pushClicked, it) }
            it.getAdobeNotificationParams("")?.let { trackEvent(TrackingEvents.pushOpened, it) }
        }
        // Tracked once per push: a later resume of the same activity finds no push data.
        activity.intent.removeExtra("_dId")
    }

    /**
     * Call once with the application before any tracking; the subscriptions made here are never
     * disposed, so they live as long as the tracker.
     */
    fun initialize(application: Application) {
        MobileCore.setApplication(application)
        // A failing registration is only logged, and the core is still started with whatever
        // extensions registered before the failure.
        try {
            Campaign.registerExtension()
            Audience.registerExtension()
            Analytics.registerExtension()
            UserProfile.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            MobileServices.registerExtension()
            Signal.registerExtension()
        } catch (e: Exception) {
            timber.log.Timber.d("Error initializing Adobe tracking " + e.localizedMessage)
        }
        // The launch configuration and the first lifecycle start happen in AdobeInitCallback once
        // the core has started.
        MobileCore.start(AdobeInitCallback)

        if (trackingEnabled) {
            Analytics.e(null)
        }
        // combineLatest emits only after both the login stream and the AEM id stream have produced
        // a value, then again on each change of either. Logged in: store the UUID and register the
        // push token. Logged out: sync the last stored UUID as LOGGED_OUT. In both cases the
        // Campaign linkage is then set or reset.
        io.reactivex.rxkotlin.Observables.combineLatest(authenticationManager.observeAuthenticated(), uuidManager.aemIds)
            .subscribe { (authenticated, uuid) ->
                if (trackingEnabled) {
                    if (authenticated) {
                        this.uuid = uuid.reference
                        applyUserIdentifier()
                    } else {
                        this.uuid?.let { syncAdobeIdentity(it, VisitorID.AuthenticationState.LOGGED_OUT) }
                    }
                    updateCampaignData(authenticated, this.uuid)
                }
            }

        // Reads login state from consentManager rather than authenticationManager; the filter
        // passes only logged-in emissions that carry a UUID, so uuid.get() has a value here.
        io.reactivex.rxkotlin.Observables.combineLatest(consentManager.observeAuthenticated, uuidManager.aemIds)
            .filter(AuthenticatedUuidFilter)
            .subscribe { (_, uuid) ->
                if (trackingEnabled) {
                    syncAdobeIdentity(uuid.get(), VisitorID.AuthenticationState.AUTHENTICATED)
                }
            }
    }

    /**
     * Keeps a pair only when the flag is true and the optional holds a reference, so (true, empty)
     * and (false, id) are both dropped.
     */
    private object AuthenticatedUuidFilter : Predicate<Pair<Boolean, Optional<String>>> {
        override fun test(it: Pair<Boolean, Optional<String>>): Boolean {
            val (authenticated, uuid) = it
            return authenticated && uuid.reference != null
        }
    }

    /**
     * Sends the stored push token only when notifications are enabled and the token is not blank;
     * otherwise the Adobe push identifier is left unchanged.
     */
    private fun applyUserIdentifier() {
        val pushToken = trackingSettings.getRegisteredDeviceToken()
        if (trackingSettings.isNotificationsEnabled() && !pushToken.isBlank()) {
            MobileCore.setPushIdentifier(pushToken)
        }
    }

    private fun sendToCampaign(uuid: String) {
        timber.log.Timber.d("Send it to the Adobe Campaign: $uuid")
        Campaign.setLinkageFields(mapOf("cusCoopAdobeID" to uuid))
    }

    private fun eraseCampaignData() {
        timber.log.Timber.d("Erase any information from the Campaign")
        Campaign.resetLinkageFields()
    }

    /**
     * Configures the SDK with the launch key, then opens a lifecycle session tagged with app name,
     * version, SDK level and device model.
     */
    private object AdobeInitCallback : AdobeCallback<Any?> {

        override fun call(value: Any?) {
            MobileCore.configureWithAppID(LaunchConfig.launchKey)
            MobileCore.lifecycleStart(
                mapOf(
                    "appName" to "CoopApp",
                    "appVersion" to AppInfo.instance.getAppVersion() + ")",
                    "appOS" to Build.VERSION.SDK_INT.toString(),
                    "appModel" to Build.MODEL
                )
            )
        }
    }

    private fun syncAdobeIdentity(uuid: String, status: VisitorID.AuthenticationState) {
        timber.log.Timber.d("Adobe sync with UUID: %s as %s", uuid, status)
        Identity.syncIdentifier(aemUuid, uuid, status)
    }

    /**
     * Logged in with a null UUID leaves the linkage unchanged; logged out always resets it,
     * whatever UUID is stored.
     */
    private fun updateCampaignData(isAuthenticated: Boolean, uuid: String?) {
        if (isAuthenticated) {
            uuid?.let { sendToCampaign(it) }
        } else {
            eraseCampaignData()
        }
    }
}

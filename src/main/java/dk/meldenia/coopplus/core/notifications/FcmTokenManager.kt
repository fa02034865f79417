package dk.meldenia.coopplus.core.notifications

import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.iid.FirebaseInstanceId
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.prefs.StorePreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * An [FcmTokenManager] provides consumer's device registration to notifications
 * This is a wrapper for underlying [NotificationsWebService] in order to provide
 * the proper local metadata updates in [StorePreferences]
 *
 * @property notificationsWebService A reference to underlying api wrapper [NotificationsWebService]
 * @property userRepository A reference to the underlying user account management
 */
class FcmTokenManager @Inject constructor(
    private val notificationsWebService: NotificationsWebService,
    private val userRepository: UserSession,
    private val userPreferences: StorePreferences) {

    /**
     * Adapts the Firebase task callbacks to a Single. A null result, a failure and a cancellation
     * all surface as errors.
     */
    private object FcmTokenSingleSource : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            FirebaseInstanceId.getInstance()
                .instanceId
                .addOnSuccessListener {
                    if (null != it) {
                        Timber.d("[FCM] Retrieved token successfully")
                        emitter.onSuccess(it.token)
                    } else {
                        Timber.d("[FCM] Retrieved empty token")
                        emitter.onError(IllegalStateException("Retrieved empty token"))
                    }
                }
                .addOnFailureListener {
                    emitter.onError(it)
                }
                .addOnCanceledListener {
                    emitter.onError(IllegalStateException("Retriving token was canceled"))
                }
        }
    }

    private fun fcmToken(): Single<String> {
        return Single.create(FcmTokenSingleSource)
    }

    /**
     * Register a device token at the back-end to receive notifications.
     * @param fcmToken the FCM token to register.
     * @return an completable will complete when the token has been registered
     */
    private fun registerDeviceToken(fcmToken: String): Completable {
        // Anonymous users complete without any request, leaving the stored token and enabled flag
        // untouched.
        return if (userRepository.getRole() == Role.ANONYMOUS) {
            // dont support registration of guest users
            return Completable.complete()
        } else {
            notificationsWebService.subscribe(fcmToken, userRepository.userId)
                .doOnComplete {
                    Timber.i("[FCM] Successfully registered Token: %s", fcmToken)
                    // Local state is written only after the backend accepts the subscription.
                    // updateTokenIfChanged compares against this stored token.
                    userPreferences.setRegisteredDeviceToken(fcmToken)
                    userPreferences.setNotificationsEnabled(true)
                    MobileCore.setPushIdentifier(fcmToken)
                }
        }
    }

    /**
     * Unregister the current token and register the current FCM token again
     * @return an completable will complete as soon as the token has been registered
     */
    fun reregisterDeviceToken(): Completable {
        // The old token is unregistered first with notifications kept enabled, then a fresh token
        // is fetched. defer builds the registration only once that token arrives, and it runs on
        // io.
        return unregisterDeviceToken(disableNotifications = false)
                .andThen(fcmToken())
                .flatMapCompletable {
                    Completable.defer { registerDeviceToken(it) }
                        .subscribeOn(Schedulers.io())
                }
    }

    /**
     * Check if the currently application token has changed
     *
     * @return an completable will complete as soon as this settled
     */
    fun updateTokenIfChanged(): Completable {
        return fcmToken().flatMapCompletable {
            // An unchanged token needs no network call.
            if (it == userPreferences.getRegisteredDeviceToken()) {
                Completable.complete()
            } else {
                // The old stored token is unsubscribed before the new one is registered. If the
                // unsubscribe fails, the registration never runs.
                unregisterDeviceToken(disableNotifications = false)
                    .andThen(registerDeviceToken(it))
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * Unregister the token for receiving notifications.
     *
     * @return an completable will complete as soon as the token has been unregistered
     */
    fun unregisterDeviceToken(disableNotifications: Boolean): Completable {
        // The token is read once, so the token unsubscribed and the token logged are the same
        // value.
        val fcmToken = userPreferences.getRegisteredDeviceToken()

        val request = if (fcmToken.isNullOrEmpty()) {
            Completable.complete()
        } else if (userRepository.getRole() == Role.ANONYMOUS) {
            // dont support unregistration of guest users
            Completable.complete()
        } else {
            notificationsWebService.unsubscribe(fcmToken, userRepository.userId)
        }

        // On any successful completion, including the empty-token and anonymous paths, the stored
        // token is cleared. On error nothing is cleared.
        return request
            .doOnComplete {
                if (!fcmToken.isNullOrEmpty()) {
                    Timber.i("[FCM] Successfully unregistered Token: %s", fcmToken)
                }
                userPreferences.clearNotificationDeviceToken()
                if (disableNotifications) {
                    userPreferences.setNotificationsEnabled(false)
                }
            }
            .subscribeOn(Schedulers.io())
    }
}

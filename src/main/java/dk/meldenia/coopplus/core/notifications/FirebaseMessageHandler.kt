/*
 * Receives Firebase Cloud Messaging pushes and turns qualifying data payloads into a system
 * notification that opens SplashActivity. onMessageReceived decides whether to show anything.
 * showWithMedia optionally downloads an image through Picasso and picks a big-picture or big-text
 * style. showNotification builds the tap and dismiss intents, records a tracking event and posts
 * the notification on a channel prepared by ensureChannelId. Tracking values from the payload are
 * copied into both intents' extras so NotificationDismissedReceiver can read them later, and a new
 * token triggers re-registration through the app component.
 */
package dk.meldenia.coopplus.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.di.AppComponentHolder
import dk.meldenia.coopplus.core.tracking.TrackingEvents
import dk.meldenia.coopplus.core.ui.utils.loadBitmapSingle
import dk.meldenia.coopplus.splash.SplashActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Handle messages received from Firebase.
 *
 * Data messages carrying the expected key are shown as a notification while
 * the app is not in the foreground; in the foreground they are only logged.
 */
class FirebaseMessageHandler : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Read once so the show and log branches below use the same value and never both run for
        // one message.
        val inForeground = CoreComponent.getComponent().paymentService.isInForeground()
        Timber.d("", data)
        if (data.containsKey("") && !inForeground) {
            showWithMedia(data)
        }
        if (inForeground) {
            Timber.i("[FCM] Receive notification while in foreground: %s", data)
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        Timber.i("[FCM] Request to refresh Token received. Registering ...")
        AppComponentHolder.component.fcmTokenRegistrar().registerToken(true)
    }

    private fun showWithMedia(data: Map<String, String>) {
        val bodyString = data["body"] ?: ""
        val attachmentUrl = data["media-attachment-url"] ?: ""

        // Without an attachment URL the body is shown as expandable big text. With one, the image
        // is fetched first and the notification is posted on the main thread once it arrives. A
        // failed download falls back to big text, so a broken URL still yields a notification.
        if (attachmentUrl.isEmpty()) {
            showNotification(data, createBigTextStyle(bodyString))
        } else {
            Picasso.get().loadBitmapSingle(attachmentUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    // success
                    Consumer { bitmap -> showNotification(data, createBigPictureStyle(bitmap)) },
                    // error
                    Consumer { throwable ->
                        Timber.e(throwable, "[FCM] Couldn't fetch media file %s", attachmentUrl)
                        showNotification(data, createBigTextStyle(bodyString))
                    })
        }
    }


    private fun showNotification(map: Map<String, String>, style: NotificationCompat.Style) {
        val title = map["title"] ?: ""
        val body = map["body"] ?: ""

        val adobeKey = map[""]
        val adobeValue = map[""]

        val extras = Bundle()
        // Tracking happens and extras are filled only when both values are present; otherwise both
        // intents carry an empty bundle.
        if (adobeKey != null && adobeValue != null) {
            map.getAdobeNotificationParams("7")?.let {
                AppComponentHolder.component.tracker.trackEventWithParams(TrackingEvents.pushImpression, it)
            }

            extras.putString("", adobeKey)
            extras.putString("", adobeValue)
        }

        // A fixed id, together with the fixed tag passed to notify, makes each push replace the
        // one shown before instead of stacking.
        val notificationId = 23598741

        val activity = Intent(applicationContext, SplashActivity::class.java)
        activity.data = Uri.parse(map["uri"] ?: "")
        activity.putExtras(extras)

        // With FLAG_UPDATE_CURRENT and the same request code, an existing pending intent is kept
        // but its extras are overwritten with the new ones.
        val contentIntent = PendingIntent.getActivity(applicationContext,
            notificationId,
                activity,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val dismissIntent = Intent(applicationContext, NotificationDismissedReceiver::class.java)
        dismissIntent.putExtras(extras)
        val dismissedPendingIntent = PendingIntent.getBroadcast(applicationContext,
                0,
                dismissIntent,
                0)

        val channel = ensureChannelId()

        val notification = NotificationCompat.Builder(applicationContext, channel)
                .setContentIntent(contentIntent)
                .setDeleteIntent(dismissedPendingIntent)
                .setSmallIcon(dk.meldenia.coopplus.R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, dk.meldenia.coopplus.R.drawable.ic_logo))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(style)
                .build()

        notificationManager.notify("", notificationId, notification)
    }

    private fun createBigPictureStyle(bitmap: Bitmap) = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
    private fun createBigTextStyle(text: String) = NotificationCompat.BigTextStyle().bigText(text)

    private val notificationManager: NotificationManager inline get() = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * On Android O and later the channel is created only if it is not registered yet, and its id
     * is returned. Earlier versions have no channels, so a placeholder id is returned that
     * NotificationCompat ignores there.
     */
    private fun ensureChannelId(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("push_messages", "Notifikationer", NotificationManager.IMPORTANCE_DEFAULT)
            if (notificationManager.getNotificationChannel(channel.id) == null) {
                notificationManager.createNotificationChannel(channel)
            }
            channel.id
        } else {
            NOTIFICATION_CHANNEL_NOT_REQUIRED
        }
    }
}

private const val NOTIFICATION_CHANNEL_NOT_REQUIRED = "no_Channel_required"

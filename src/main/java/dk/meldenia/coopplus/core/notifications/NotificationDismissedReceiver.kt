/*
 * Handles the broadcast sent when a push notification is swiped away, reporting a tracking event
 * whenever parameters can be built from the intent's extras.
 */
package dk.meldenia.coopplus.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dk.meldenia.coopplus.core.di.AppComponentHolder
import dk.meldenia.coopplus.core.tracking.TrackingEvents

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.let {
            it.getAdobeNotificationParams("")?.let { params ->
                AppComponentHolder.component.tracker.trackEventWithParams(TrackingEvents.pushClicked, params)
            }
        }
    }
}

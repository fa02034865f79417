/*
 * Backend contract that TrackingManager fans out to; createLifecycleCallbacks may return null when
 * a service needs no activity callbacks.
 */
package dk.meldenia.coopplus.core.tracking

import android.app.Application

interface TrackingService {
    fun trackPage(page: TrackingPage, params: Map<String, String>)
    fun trackEvent(event: TrackingEvent, params: Map<String, String>)
    fun createLifecycleCallbacks(app: Application): Application.ActivityLifecycleCallbacks?
}

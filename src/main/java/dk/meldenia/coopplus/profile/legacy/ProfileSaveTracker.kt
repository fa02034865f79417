/*
 * Holds the tracking event for saving the profile.
 */
package dk.meldenia.coopplus.profile.legacy

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object ProfileSaveTracker {
    val saveTracking = TrackingEvent("profile-save")
}

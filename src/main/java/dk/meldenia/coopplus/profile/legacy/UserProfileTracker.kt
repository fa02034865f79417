/*
 * Holds the page-tracking descriptor for the user profile page.
 */
package dk.meldenia.coopplus.profile.legacy

import dk.meldenia.coopplus.core.tracking.TrackingPage

object UserProfileTracker {
    val pageTracking = TrackingPage("user-profile", "Profil")
}

/*
 * Factory functions for authentication tracking events, each returning a new TrackingEvent with a
 * fixed id.
 */
package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object AuthTrackingEvents {

    fun anonymousUserLogin() = TrackingEvent("anonymous-user-login")

    fun acceptedDisclaimer() = TrackingEvent("accepted-disclaimer")
    fun rejectedDisclaimer() = TrackingEvent("rejected-disclaimer")

    fun freemiumSignupCanceled() = TrackingEvent("freemium-signup-canceled")
    fun freemiumSignupCompleted() = TrackingEvent("freemium-signup-completed")
    fun loginEvent() = TrackingEvent("login")
}

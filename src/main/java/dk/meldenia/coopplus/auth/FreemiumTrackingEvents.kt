/*
 * Factory functions for freemium tracking pages, each pairing a fixed id with a display title.
 */
package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.tracking.TrackingPage

object FreemiumTrackingEvents {

    fun modalLoginFromKigindUser() = TrackingPage("modal-login-from-kigind-user",
            "Modal - Login from kigind user")

    fun freemiumUserCreated() = TrackingPage("freemium-user-created",
            "freemium - user created")

    fun freemiumSignupStarted() = TrackingPage("freemium-signup-started",
            "freemium - signup stated")
}

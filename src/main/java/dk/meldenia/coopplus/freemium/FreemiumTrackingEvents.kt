/*
 * Each call returns a new TrackingEvent built from a fixed event name, one for the member upgrade
 * and one for each of wizard steps 2 to 4.
 */
package dk.meldenia.coopplus.freemium

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object FreemiumTrackingEvents {
    fun upgradeToMemberEvent() = TrackingEvent("user-upgraded-freemium-to-member")
    fun wizardStep2Event() = TrackingEvent("freemium-wizard-step-2-completed")
    fun wizardStep3Event() = TrackingEvent("freemium-wizard-step-3-completed")
    fun wizardStep4Event() = TrackingEvent("freemium-wizard-step-4-completed")
}

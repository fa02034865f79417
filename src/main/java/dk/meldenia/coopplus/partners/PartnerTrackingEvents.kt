/*
 * Holds the tracking pages for the partner list and partner detail screens. Getters expose them
 * while the page values stay private.
 */
package dk.meldenia.coopplus.partners

import dk.meldenia.coopplus.core.tracking.TrackingPage

object PartnerTrackingEvents {

    private val partnersListEvent = TrackingPage(
        id = "partners-list",
        title = "Partnerfordele"
    )

    private val partnersDetailEvent = TrackingPage(
        id = "partners-detail",
        title = "Partner"
    )

    fun getPartnersDetailEvent() = partnersDetailEvent

    fun getPartnersListEvent() = partnersListEvent

}

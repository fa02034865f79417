/*
 * Holds fixed pairs of TrackingPage strings for the bonus screens.
 */
package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.core.tracking.TrackingPage

object BonusTrackingEvents {
    val memberAccount = TrackingPage("member-account", "Medlemskonto")
    val memberBonus = TrackingPage("member-bonus", "Min bonus")
    val memberBonusDetail = TrackingPage("member-bonus-detail", "Bonus detaljer")
    /**
     * partnerBonus and partnerBonusDetail reuse the first strings of memberBonus and
     * memberBonusDetail; only the second strings differ.
     */
    val partnerBonus = TrackingPage("member-bonus", "Partner Bonus p\u00e5 vej")
    val partnerBonusDetail = TrackingPage("member-bonus-detail", "Partner Bonus detaljer")
}

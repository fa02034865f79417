package dk.meldenia.coopplus.offers.data.model

/**
 * A publication as the printed-offer lists show it: its label, the period it runs and whether it
 * runs now.
 */
interface Identifiable {
    val label: String?
    val validPeriod: String
    val isAvailable: Boolean
}

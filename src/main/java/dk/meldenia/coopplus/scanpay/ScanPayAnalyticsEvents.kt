package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * Each function builds a new TrackingPage from a page id and a display name. The qr scan page is
 * the only one without the selfscanning id prefix.
 */
object ScanPayAnalyticsEvents {
    /**
     * User is on the age check page.
     */
    fun ageCheckEvent() = TrackingPage("selfscanning-agecheck", "Bip og Betal Age Check")

    /**
     * User is on the basket screen.
     */
    fun basketEvent() = TrackingPage("selfscanning-basket", "Scan & Betal: Mobile Cart")

    /**
     * User is on the basket scan screen.
     */
    fun basketScanEvent() = TrackingPage("selfscanning-basket-scan", "Bip og Betal Scan")

    /**
     * User is on the Bip Og Betal start page.
     */
    fun startEvent() = TrackingPage("selfscanning-start", "Bip og Betal Start")

    /**
     * User is on the Bip Og Betal end page.
     */
    fun endEvent() = TrackingPage("selfscanning-end", "Bip og Betal Slut")

    /**
     * User is on the Bip Og Betal rescan page.
     */
    fun rescanEvent() = TrackingPage("selfscanning-rescan", "Bip og Betal Rescan")

    /**
     * User is scanning QR-codes.
     */
    fun qrScanEvent() = TrackingPage("scanner-qr", "Scan")

    /**
     * User is on the Bip Og Betal success page.
     */
    fun successEvent() = TrackingPage("selfscanning-success", "Bip og Betal Godkendt")
}

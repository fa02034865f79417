/*
 * Holds the tracking page reported for the CO2 web view screen.
 */
package dk.meldenia.coopplus.co2

import dk.meldenia.coopplus.core.tracking.TrackingPage

internal object Co2Tracking {
  val screen = TrackingPage("co2", "Co2: WebView")
}

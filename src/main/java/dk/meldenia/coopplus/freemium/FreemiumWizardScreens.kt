/*
 * Each call returns a new TrackingPage built from two fixed strings, one page for each of freemium
 * wizard steps 2 to 4.
 */
package dk.meldenia.coopplus.freemium

import dk.meldenia.coopplus.core.tracking.TrackingPage

object FreemiumWizardScreens {
    fun wizardStep2Screen() = TrackingPage("freemium-wizard2", "Freemium Wizard Step 2")
    fun wizardStep3Screen() = TrackingPage("freemium-wizard3", "Freemium Wizard Step 3")
    fun wizardStep4Screen() = TrackingPage("freemium-wizard4", "Freemium Wizard Step 4")
}

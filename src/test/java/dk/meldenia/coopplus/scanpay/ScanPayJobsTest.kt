package dk.meldenia.coopplus.scanpay

import android.Manifest
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.membercard.scanner.MemberCardFragment
import dk.meldenia.coopplus.scanpay.start.StartQrFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Issue 10: Scan & Pay and the member card, from the program's start.
class ScanPayJobsTest : AppStart() {

    /** The member has let the app use the camera and the location. */
    private fun allowCameraAndLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)

    /** The member opens the In-store tab (the Scan & Pay tab in its in-store variant). */
    private fun openInStoreTab(): StartQrFragment {
        allowCameraAndLocation()
        defineSplit("in_store_tab", "on")
        signIn()
        launch()
        openTab(CoopDashboardTab.SCAN_PAY)
        return waitForFragment<StartQrFragment>()
    }

    private fun openMemberCard() {
        val start = openInStoreTab()
        click(start.binding.memberCardButton)
        waitForFragment<MemberCardFragment>()
    }

    @Test
    fun `MC-1 the member card shows the barcode of the member number`() {
        openMemberCard()
        waitForText("2  000012  345678")
    }
}

/*
 * Checks which raw scans ScanPayResolver.resolve turns into Scan & Pay codes. A QR with a bare
 * code, or with a check-in link carrying an id, gives a self-scan code; a qr/sc app link gives a
 * self-checkout code; anything else gives null.
 */
package dk.meldenia.coopplus.core.scan

import android.app.Application
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.codes.RawScannedData.Symbology
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// SP-1 check-in and SP-7 self-checkout start from the code kinds this resolver tells apart.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanPayResolverTest {

    private val resolver = ScanPayResolver()

    @Test
    fun `check-in and self-checkout QR codes resolve to their kinds`() {
        assertEquals(ScanPaySelfScanCode("BB0123"), resolver.resolve(RawScannedData("BB0123", Symbology.QR)))
        // From the check-in link only the id query value is kept.
        assertEquals(
            ScanPaySelfScanCode("4711"),
            resolver.resolve(RawScannedData("https://static.scan-pay.example/checkin/mobile?id=4711", Symbology.QR))
        )
        // Everything after qr/sc/ is kept, slashes included.
        assertEquals(ScanPaySelfCheckoutCode("till/7"), resolver.resolve(RawScannedData("member-app://qr/sc/till/7", Symbology.QR)))
    }

    @Test
    fun `a check-in link without id, another QR and a product EAN are no Scan & Pay code`() {
        assertNull(resolver.resolve(RawScannedData("https://static.scan-pay.example/checkin/mobile", Symbology.QR)))
        assertNull(resolver.resolve(RawScannedData("https://example.org/BB0", Symbology.QR)))
        // The text that resolved as a QR gives null as an EAN, so the symbology counts, not only
        // the text.
        assertNull(resolver.resolve(RawScannedData("BB0123", Symbology.EAN)))
    }
}

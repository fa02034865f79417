package dk.meldenia.coopplus.core.ui.utils

import android.app.Application
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.EAN13Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MC-1: the member card screen (BarcodeViewModel) draws the card's EAN-13 with this.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeBitmapUtilsTest {

    @Test
    fun `the drawn EAN-13 reads back as the card number`() {
        val bitmap = encodeBitmap("5701234567899", BarcodeFormat.EAN_13)!!
        // Read as a till scanner sees it on the white card: with white space either side.
        val margin = 100
        val width = bitmap.width + 2 * margin
        val pixels = IntArray(width * bitmap.height) { Color.WHITE }
        bitmap.getPixels(pixels, margin, width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, bitmap.height, pixels)))

        assertEquals("5701234567899", EAN13Reader().decode(image).text)
    }

    @Test
    fun `a number with a wrong check digit draws nothing`() {
        assertNull(encodeBitmap("5701234567892", BarcodeFormat.EAN_13))
    }
}

/*
 * Encodes text as a barcode, QR by default, and returns it as an Android bitmap. ZXing's
 * MultiFormatWriter builds a bit matrix at a requested 500 by 500 size with a margin of 2, and
 * that matrix is copied into a black and white ARGB bitmap. It returns null when the writer throws
 * IllegalArgumentException, while a WriterException still reaches the caller.
 */
@file:JvmName("BarcodeBitmapUtils")

package dk.meldenia.coopplus.core.ui.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

@Throws(WriterException::class)
fun encodeBitmap(
    text: String,
    barcodeFormat: BarcodeFormat = BarcodeFormat.QR_CODE
): Bitmap? {
    val width = 500
    val height = 500

    val hintMap = mapOf(
        EncodeHintType.CHARACTER_SET to "UTF-8",
        EncodeHintType.MARGIN to 2
    )

    val bitMatrix: BitMatrix? = try {
        MultiFormatWriter().encode(
            text, barcodeFormat, width, height, hintMap
        )
    } catch (illegalArgumentException: IllegalArgumentException) {
        null
    }

    // The loop sizes from the matrix's own width and height, not the requested 500, so the bitmap
    // always matches what the writer actually produced.
    return bitMatrix?.let {
        val bitMatrixWidth = it.width
        val bitmatrixHeight = it.height

        val pixels = IntArray(bitMatrixWidth * bitmatrixHeight)

        for (y in 0 until bitmatrixHeight) {
            // Pixels are stored row-major, so in a 500-wide matrix the cell at x=3, y=2 lands at
            // index 2*500+3 = 1003.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (it[x, y]) Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitmatrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitmatrixHeight)

        return bitmap
    }
}

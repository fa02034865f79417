/*
 * Holds the state bound into the barcode dialog layout: the display text, an EAN-13 bitmap drawn
 * from the raw barcode text, and a completion flag the fragment observes to close the dialog.
 */
package dk.meldenia.coopplus.membercard.barcode

import android.graphics.Bitmap
import androidx.databinding.Bindable
import com.google.zxing.BarcodeFormat
import dk.meldenia.coopplus.core.ui.utils.encodeBitmap
import dk.meldenia.coopplus.membercard.BR
import io.brivafen.utils.bindableField
import io.brivafen.mvvm.BaseViewModel

class BarcodeViewModel : BaseViewModel<Unit>() {

  interface Listener {
    fun onComplete()
  }

  @get:Bindable
  var barcode: String? by bindableField(null, BR.barcode)
  @get:Bindable
  var barcodeImage: Bitmap? by bindableField(null, BR.barcodeImage)
    private set
  @get:Bindable
  var dialogCompleted: Boolean by bindableField(false, BR.dialogCompleted)
    private set

  lateinit var barcodeText: String

  override fun activate() {
    super.activate()

    // barcodeText is lateinit, so it must be set before activate runs or this access throws.
    barcodeImage = encodeBitmap(barcodeText, BarcodeFormat.EAN_13)
  }

  fun completeDialog() {
    // The fragment reacts to changes of this property, which is what ends the dialog.
    dialogCompleted = true
  }
}

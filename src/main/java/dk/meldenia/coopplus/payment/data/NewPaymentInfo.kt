/*
 * Carries an optional QR code string and receipt id, parsed from JSON and passed between Android
 * components as a Parcelable.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewPaymentInfo(
  @SerializedName("qrCode") val qrCode: String? = null,
  @SerializedName("receiptId") val receiptId: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Writes qrCode then receiptId. createFromParcel reads them in the same order, so the two
   * methods must change together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(qrCode)
    writeString(receiptId)
  }

  companion object CREATOR : Parcelable.Creator<NewPaymentInfo> {

    override fun createFromParcel(parcel: Parcel): NewPaymentInfo = with(parcel) {
      NewPaymentInfo(readString(), readString())
    }

    override fun newArray(size: Int): Array<NewPaymentInfo?> = arrayOfNulls(size)
  }
}

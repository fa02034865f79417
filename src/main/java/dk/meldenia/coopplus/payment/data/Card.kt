/*
 * Pairs a card pan with its CardType and writes both to a Parcel as two strings, rebuilding the
 * enum from its name on read.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.payment.data.card.CardType

data class Card(
  @SerializedName("pan") val pan: String?,
  @SerializedName("type") val type: CardType
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(pan)
    // The type goes in by enum name, so createFromParcel must read pan then type in this same
    // order. valueOf fails on an unknown or missing name.
    writeString(type.name)
  }

  companion object CREATOR : Parcelable.Creator<Card> {

    override fun createFromParcel(parcel: Parcel): Card = with(parcel) {
      Card(readString(), CardType.valueOf(readString()))
    }

    override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
  }
}

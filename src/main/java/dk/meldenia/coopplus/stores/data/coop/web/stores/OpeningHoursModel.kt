/*
 * Holds one opening-hours entry with display text and a from/to date-time range. In a Parcel it is
 * three strings in a fixed order: the text, then both dates formatted with formatLocalDateTime and
 * parsed back with parseLocalDateTime.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.utils.extensions.formatLocalDateTime
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDateTime
import org.threeten.bp.LocalDateTime

class OpeningHoursModel(
    @SerializedName("Text") val text: String,
    @SerializedName("FromDate") val fromDate: LocalDateTime,
    @SerializedName("ToDate") val toDate: LocalDateTime
) : Parcelable {

    /**
     * Reads in the same order as writeToParcel. A missing text becomes empty, and a missing date
     * falls back to the current time at the moment of reading.
     */
    constructor(parcel: Parcel) : this(
        text = parcel.readString().orEmpty(),
        fromDate = parcel.readString()?.let { it.parseLocalDateTime() } ?: LocalDateTime.now(),
        toDate = parcel.readString()?.let { it.parseLocalDateTime() } ?: LocalDateTime.now()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(fromDate.formatLocalDateTime())
        parcel.writeString(toDate.formatLocalDateTime())
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other is OpeningHoursModel -> text == other.text && fromDate == other.fromDate && toDate == other.toDate
        else -> false
    }

    /**
     * Combines the same three fields that equals compares, so equal entries hash alike.
     */
    override fun hashCode(): Int = (text.hashCode() * 31 + fromDate.hashCode()) * 31 + toDate.hashCode()

    override fun toString() = "OpeningHoursModel(text=$text, fromDate=$fromDate, toDate=$toDate)"

    companion object CREATOR : Parcelable.Creator<OpeningHoursModel> {
        override fun createFromParcel(parcel: Parcel) = OpeningHoursModel(parcel)

        override fun newArray(size: Int): Array<OpeningHoursModel?> = arrayOfNulls(size)
    }
}

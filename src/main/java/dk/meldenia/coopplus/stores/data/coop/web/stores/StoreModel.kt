/*
 * Gson model for one store. It accepts either the full JSON key or a one-letter alternate for
 * every field. It parcels its fields in a fixed order that the Parcel constructor reads back, and
 * it derives the chain and the open-now state on every access. Identity depends only on kardex, so
 * equals, hashCode and any set or map keyed by StoreModel treat stores with the same kardex as
 * one. The toStore mapper reads retailGroup, isOpenNow and the raw fields to build the domain
 * Store.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.RetailGroup
import org.threeten.bp.LocalDateTime

/**
 * Each SerializedName alternate lets the same class parse payloads keyed either by full names such
 * as "Kardex" or by single letters such as "K".
 */
class StoreModel(
        @SerializedName(
                value = "Kardex",
                alternate = ["K"]
        ) val kardex: Long,
        @SerializedName(
                value = "Zipcode",
                alternate = ["Z"]
        ) val zipcode: Int,
        @SerializedName(
                value = "RetailGroupName",
                alternate = ["R"]
        ) private val retailGroupName: String,
        @SerializedName(
                value = "Name",
                alternate = ["N"]
        ) val name: String,
        @SerializedName(
                value = "Address",
                alternate = ["A"]
        ) val address: String,
        @SerializedName(
                value = "City",
                alternate = ["C"]
        ) val city: String,
        @SerializedName(
                value = "Phonenumber",
                alternate = ["P"]
        ) val phonenumber: String,
        @SerializedName(
                value = "Location",
                alternate = ["L"]
        ) val location: LocationModel,
        @SerializedName(
                value = "OpeningHours",
                alternate = ["O"]
        ) val openingHours: List<OpeningHoursModel>,
        @SerializedName(
                value = "BipAndPay",
                alternate = ["B"]
        ) val scanPay: Boolean,
        @SerializedName(
                value = "StoreId",
                alternate = ["S"]
        ) val storeId: Long
) : Parcelable {

    /**
     * Must read fields in exactly the order writeToParcel writes them. Null strings become empty
     * strings. A missing location or opening-hours list throws through `!!`.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readParcelable(LocationModel::class.java.classLoader)!!,
            parcel.createTypedArrayList(OpeningHoursModel.CREATOR)!!,
            parcel.readByte() != 0.toByte(),
            parcel.readLong()
    )

    /**
     * Recomputed on each read from both the group name and the store name.
     */
    val retailGroup get() = RetailGroup.from(retailGroupName, name)

    /**
     * Only the first opening-hours entry is checked, and both bounds are exclusive. With from
     * 08:00 and to 21:00, the value is false at exactly 08:00 and at exactly 21:00. An empty list
     * gives false.
     */
    val isOpenNow get() = openingHours.isNotEmpty() && openingHours[0].let {
        val now = LocalDateTime.now()
        now.isAfter(it.fromDate) && now.isBefore(it.toDate)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(kardex)
        parcel.writeInt(zipcode)
        parcel.writeString(retailGroupName)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(phonenumber)
        // LocationModel is written as a nested Parcelable, which the constructor reads back with
        // readParcelable.
        parcel.writeParcelable(location, flags)
        parcel.writeTypedList(openingHours)
        // The boolean is written as byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        parcel.writeByte(if (scanPay) 1 else 0)
        parcel.writeLong(storeId)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // Equality is by kardex alone, so two models with the same kardex but different names or
        // hours compare equal.
        if (other !is StoreModel) return false
        return kardex == other.kardex
    }

    override fun hashCode(): Int {
        // Hashes only kardex, which keeps it consistent with equals.
        return kardex.hashCode()
    }

    override fun toString(): String {
        return "StoreModel(kardex=$kardex, zipcode=$zipcode, retailGroupName=$retailGroupName, name=$name, address=$address, city=$city, phonenumber=$phonenumber, location=$location, openingHours=$openingHours, scanPay=$scanPay, storeId=$storeId)"
    }

    companion object CREATOR : Parcelable.Creator<StoreModel> {
        override fun createFromParcel(parcel: Parcel) = StoreModel(parcel)

        override fun newArray(size: Int): Array<StoreModel?> = arrayOfNulls(size)
    }
}

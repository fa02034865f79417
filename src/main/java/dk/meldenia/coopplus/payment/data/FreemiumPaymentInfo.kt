/*
 * Holds the receipt, amount and store of a freemium payment so it can pass between Android
 * components as a Parcelable. The CREATOR must read the fields back in the same order that
 * writeToParcel writes them.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcel
import android.os.Parcelable
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.store.RetailGroup

data class FreemiumPaymentInfo(
    val receiptId: String,
    val amount: Amount,
    private val storeId: Long,
    val storeName: String,
    private val storeRetailGroup: RetailGroup,
    private val guid: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of these writes is the wire format. Adding or moving a field means changing
     * createFromParcel in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(receiptId)
            writeParcelable(amount, flags)
            writeLong(storeId)
            writeString(storeName)
            // The enum is stored by its name, so renaming a RetailGroup constant breaks parcels
            // that were written before the rename.
            writeString(storeRetailGroup.name)
            writeString(guid)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreemiumPaymentInfo> {
        /**
         * Reads back in write order. The nested Amount needs this class's loader to be found.
         */
        override fun createFromParcel(parcel: Parcel) = FreemiumPaymentInfo(
            parcel.readString(),
            parcel.readParcelable(FreemiumPaymentInfo::class.java.classLoader),
            parcel.readLong(),
            parcel.readString(),
            RetailGroup.valueOf(parcel.readString()),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FreemiumPaymentInfo>(size)
    }
}

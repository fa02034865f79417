/*
 * Carries one self-scanning payment, with its basket, checkout flag, receipt, amount, device and
 * store, as a Parcelable that implements PaymentInfo. Fields are written and read in one fixed
 * order, and the CREATOR must follow that order exactly.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcel
import android.os.Parcelable
import dk.meldenia.coopplus.core.store.RetailGroup

data class SelfScanningPaymentInfo(
    val basketId: String,
    val isSelfCheckoutSession: Boolean,
    override val receiptId: String,
    override val amount: Float,
    override val deviceId: String,
    override val storeId: Long,
    override val storeName: String,
    val storeRetailGroup: RetailGroup
) : PaymentInfo {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(basketId)
        // Parcel has no boolean write here, so true is written as 1 and false as 0;
        // createFromParcel treats any value other than 0 as true.
        writeInt(if(isSelfCheckoutSession) 1 else 0)
        writeString(receiptId)
        writeFloat(amount)
        writeString(deviceId)
        writeLong(storeId)
        writeString(storeName)
        // The retail group goes in by its enum name, and RetailGroup.valueOf turns it back into
        // the constant.
        writeString(storeRetailGroup.name)
    }

    companion object CREATOR : Parcelable.Creator<SelfScanningPaymentInfo> {
        override fun createFromParcel(parcel: Parcel): SelfScanningPaymentInfo {
            // The argument order matches the constructor and the write order: basket, flag,
            // receipt, amount, device, store id, store name, group.
            return SelfScanningPaymentInfo(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                RetailGroup.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<SelfScanningPaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}

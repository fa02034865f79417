/*
 * Carries the values an in-app action needs, from receipt and transaction ids to stamp counts and
 * bonus amounts. Gson fills it from JSON through the listed keys, and Android passes it between
 * components as a Parcelable, with Serializable also declared. writeToParcel writes every field in
 * one fixed order, and CREATOR reads them back in that same order. Each nullable number and the
 * retail group gets a 1 or 0 presence flag written ahead of it. Adding, removing or reordering a
 * field therefore means changing the writer and the reader together.
 */
package dk.meldenia.coopplus.newsfeed.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.navigation.dispatch.ActionValues
import dk.meldenia.coopplus.core.store.RetailGroup
import java.io.Serializable

@Keep
data class InAppActionValuesImpl(
    @SerializedName("StoreName")
    val storeName: String? = null,

    @SerializedName("DeepLinkUrl")
    override val deepLinkUrl: String? = null,

    @SerializedName("priceDescription")
    val priceDescription: String? = null,

    @SerializedName("price")
    val price: Float? = null,

    @SerializedName("kardexId")
    val kardexId: Int? = null,

    @SerializedName("FromSystemId")
    val fromSystemId: Int? = null,

    @SerializedName("ReceiptId")
    override val receiptId: String? = null,

    @SerializedName("MembershipId")
    val membershipId: String? = null,

    @SerializedName("ChainName")
    val retailGroup: RetailGroup? = null,

    @SerializedName("ShopName")
    val shopName: String? = null,

    @SerializedName("TransactionId")
    override val transactionId: Long? = null,

    @SerializedName("PartnerName")
    val partnerName: String? = null,

    @SerializedName("Type")
    val type: String? = null,

    @SerializedName("LoyaltyScheme")
    val loyaltyScheme: String? = null,

    @SerializedName("PartnerLogoUrl")
    val partnerLogoUrl: String? = null,

    @SerializedName("TotalCashDiscount")
    val totalCashDiscount: Float? = null,

    @SerializedName("StampsEarnedAmount")
    val earnedStamps: Int? = null,

    @SerializedName("StampsTotalAmount")
    val totalStamps: Int? = null,

    @SerializedName("Product")
    val productBonus: Float? = null,

    @SerializedName("Fixed")
    val fixedBonus: Float? = null,

    @SerializedName("CoopBank")
    val coopBankBonus: Float? = null,

    @SerializedName("Local")
    val localBonus: Float? = null,

    @SerializedName("Total")
    val totalBonus: Float? = null,

    val selfCheckoutSessionId: String? = null,
) : Serializable, Parcelable, ActionValues {

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Writes the fields in declaration order, and createFromParcel must read them in exactly this
    // order. If one write is added or moved without the matching read, every later value is read
    // from the wrong position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no flag because writeString records null itself and readString gives it
        // back.
        dest.writeString(storeName)
        dest.writeString(deepLinkUrl)
        dest.writeString(priceDescription)
        // Parcel has no nullable float, so a flag comes first: a price of 9.95 writes 1 then 9.95,
        // while a null price writes only 0.
        if (price != null) {
            dest.writeInt(1)
            dest.writeFloat(price)
        } else {
            dest.writeInt(0)
        }
        if (kardexId != null) {
            dest.writeInt(1)
            dest.writeInt(kardexId)
        } else {
            dest.writeInt(0)
        }
        if (fromSystemId != null) {
            dest.writeInt(1)
            dest.writeInt(fromSystemId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(receiptId)
        dest.writeString(membershipId)
        // Stores the enum constant's name, which the reader turns back with RetailGroup.valueOf. A
        // name with no matching constant makes that call throw.
        if (retailGroup != null) {
            dest.writeInt(1)
            dest.writeString(retailGroup.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(shopName)
        // The value is written as a Long, so the reader must use readLong here or the following
        // fields shift.
        if (transactionId != null) {
            dest.writeInt(1)
            dest.writeLong(transactionId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(partnerName)
        dest.writeString(type)
        dest.writeString(loyaltyScheme)
        dest.writeString(partnerLogoUrl)
        if (totalCashDiscount != null) {
            dest.writeInt(1)
            dest.writeFloat(totalCashDiscount)
        } else {
            dest.writeInt(0)
        }
        if (earnedStamps != null) {
            dest.writeInt(1)
            dest.writeInt(earnedStamps)
        } else {
            dest.writeInt(0)
        }
        if (totalStamps != null) {
            dest.writeInt(1)
            dest.writeInt(totalStamps)
        } else {
            dest.writeInt(0)
        }
        if (productBonus != null) {
            dest.writeInt(1)
            dest.writeFloat(productBonus)
        } else {
            dest.writeInt(0)
        }
        if (fixedBonus != null) {
            dest.writeInt(1)
            dest.writeFloat(fixedBonus)
        } else {
            dest.writeInt(0)
        }
        if (coopBankBonus != null) {
            dest.writeInt(1)
            dest.writeFloat(coopBankBonus)
        } else {
            dest.writeInt(0)
        }
        if (localBonus != null) {
            dest.writeInt(1)
            dest.writeFloat(localBonus)
        } else {
            dest.writeInt(0)
        }
        if (totalBonus != null) {
            dest.writeInt(1)
            dest.writeFloat(totalBonus)
        } else {
            dest.writeInt(0)
        }

        // Written last, so it is read last, after totalBonus.
        dest.writeString(selfCheckoutSessionId)
    }

    @Suppress("MagicNumber")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppActionValuesImpl> = object :
            Parcelable.Creator<InAppActionValuesImpl> {

            // Each flagged field reads its int first: nonzero means the value follows, and zero
            // means null with nothing more stored for that field. The !! on retailGroup holds
            // because the writer always follows a 1 flag with the name.
            override fun createFromParcel(source: Parcel) = InAppActionValuesImpl(
                storeName = source.readString(),
                deepLinkUrl = source.readString(),
                priceDescription = source.readString(),
                price = if (source.readInt() != 0) source.readFloat() else null,
                kardexId = if (source.readInt() != 0) source.readInt() else null,
                fromSystemId = if (source.readInt() != 0) source.readInt() else null,
                receiptId = source.readString(),
                membershipId = source.readString(),
                retailGroup = if (source.readInt() != 0) RetailGroup.valueOf(source.readString()!!) else null,
                shopName = source.readString(),
                transactionId = if (source.readInt() != 0) source.readLong() else null,
                partnerName = source.readString(),
                type = source.readString(),
                loyaltyScheme = source.readString(),
                partnerLogoUrl = source.readString(),
                totalCashDiscount = if (source.readInt() != 0) source.readFloat() else null,
                earnedStamps = if (source.readInt() != 0) source.readInt() else null,
                totalStamps = if (source.readInt() != 0) source.readInt() else null,
                productBonus = if (source.readInt() != 0) source.readFloat() else null,
                fixedBonus = if (source.readInt() != 0) source.readFloat() else null,
                coopBankBonus = if (source.readInt() != 0) source.readFloat() else null,
                localBonus = if (source.readInt() != 0) source.readFloat() else null,
                totalBonus = if (source.readInt() != 0) source.readFloat() else null,
                selfCheckoutSessionId = source.readString()
            )

            // Used when unparcelling arrays; every slot starts as null.
            override fun newArray(size: Int): Array<InAppActionValuesImpl?> = arrayOfNulls(size)
        }
    }
}

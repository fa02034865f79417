/*
 * Gson-mapped values carried by a notification call to action. Each JSON key matches its property
 * name. The class implements Parcelable by hand, and createFromParcel reads the fields back in the
 * same order writeToParcel writes them.
 */
package dk.meldenia.coopplus.core.navigation.dispatch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationInAppActionValues(
    @SerializedName("membershipId")
    val membershipId: String?,
    @SerializedName("transactionId")
    override val transactionId: Long?,
    @SerializedName("partnerName")
    val partnerName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("loyaltyScheme")
    val loyaltyScheme: String?,
    @SerializedName("partnerLogoUrl")
    val partnerLogoUrl: String?,
    @SerializedName("selfCheckoutSessionId")
    val selfCheckoutSessionId: String?,
    @SerializedName("receiptId")
    override val receiptId: String?,
    @SerializedName("deepLinkUrl")
    override val deepLinkUrl: String?,
) : Parcelable, ActionValues {

    /**
     * NotificationsInAppCallToAction also calls createFromParcel directly to read these values
     * inline from its own parcel. The layout here must therefore stay in step with writeToParcel,
     * or every later field in both classes is misread.
     */
    companion object CREATOR : Parcelable.Creator<NotificationInAppActionValues> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationInAppActionValues(
                membershipId = parcel.readString(),
                transactionId = if (parcel.readInt() != 0) parcel.readLong() else null,
                partnerName = parcel.readString(),
                type = parcel.readString(),
                loyaltyScheme = parcel.readString(),
                partnerLogoUrl = parcel.readString(),
                selfCheckoutSessionId = parcel.readString(),
                receiptId = parcel.readString(),
                deepLinkUrl = parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<NotificationInAppActionValues>(size)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(membershipId)
        // A present value writes int 1 and then the long, so 42L becomes 1 followed by 42. Null
        // writes only int 0, which matches the flag check in createFromParcel.
        transactionId.also {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        // The strings after the transaction id are written in constructor order, the same order
        // createFromParcel reads them.
        parcel.writeString(partnerName)
        parcel.writeString(type)
        parcel.writeString(loyaltyScheme)
        parcel.writeString(partnerLogoUrl)
        parcel.writeString(selfCheckoutSessionId)
        parcel.writeString(receiptId)
        parcel.writeString(deepLinkUrl)
    }
}

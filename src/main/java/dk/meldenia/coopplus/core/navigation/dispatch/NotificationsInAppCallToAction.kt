/*
 * Gson-mapped notification call to action that pairs an action code with optional values. It is
 * parcelled by hand and writes the values inline rather than as a separate parcelable.
 */
package dk.meldenia.coopplus.core.navigation.dispatch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsInAppCallToAction(
    @SerializedName("inAppAction")
    override val inAppAction: Int,
    @SerializedName("values")
    override val values: NotificationInAppActionValues?,
) : Parcelable, InAppAction {

    companion object CREATOR : Parcelable.Creator<NotificationsInAppCallToAction> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationsInAppCallToAction(
                inAppAction = parcel.readInt(),
                values = if (parcel.readInt() != 0) NotificationInAppActionValues.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int) = arrayOfNulls<NotificationsInAppCallToAction>(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inAppAction)
        // A present value writes 1 and then the nested fields; null writes only 0. The reader
        // checks this flag before reading any nested fields.
        values?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}

/*
 * Holds a newsfeed item's in-app action code and optional values. Gson reads it from JSON under
 * several key spellings, and a hand-written Parcel format lets it pass between Android components.
 */
package dk.meldenia.coopplus.newsfeed.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction

@Keep
data class NewsFeedInAppCallToAction(
    @SerializedName(
        value = "InAppAction",
        alternate = ["InAppCallToAction", "inAppAction"]
    ) override val inAppAction: Int = 0,
    @SerializedName(value = "Values", alternate = ["values"]) override val values: InAppActionValuesImpl?
) : InAppAction, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inAppAction)
        // A 1 or 0 flag comes before the values so the reader knows whether a values block
        // follows. createFromParcel must read the fields in this same order.
        if (values != null) {
            parcel.writeInt(1)
            values.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewsFeedInAppCallToAction> {
        override fun createFromParcel(parcel: Parcel): NewsFeedInAppCallToAction {
            val inAppAction = parcel.readInt()
            // Any nonzero flag counts as present, which matches the 1 written by writeToParcel.
            val values = when(parcel.readInt()) {
                0 -> null
                else -> InAppActionValuesImpl.CREATOR.createFromParcel(parcel)
            }
            return NewsFeedInAppCallToAction(
                inAppAction = inAppAction,
                values = values
            )
        }

        override fun newArray(size: Int): Array<NewsFeedInAppCallToAction?> {
            return arrayOfNulls(size)
        }
    }
}

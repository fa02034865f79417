/*
 * Parcelable pair of currency and value, which Gson maps to the JSON keys currency and value.
 */
package dk.meldenia.coopplus.core.model.money

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Amount(
    @SerializedName("currency") val currency: String,
    @SerializedName("value") val value: Float
) : Parcelable

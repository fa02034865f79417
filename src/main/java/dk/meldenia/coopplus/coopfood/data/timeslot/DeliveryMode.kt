package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represent the delivery mode of a time slot.
 */
@Keep
enum class DeliveryMode {
    @SerializedName("Attended")
    Attended,
    @SerializedName("Unattended")
    Unattended,
    /**
     * Gson maps the wire value "CnC" to ClickCollect, so renaming the constant keeps that mapping.
     */
    @SerializedName("CnC")
    ClickCollect,
    @SerializedName("Sameday")
    Sameday
}

/*
 * Holds a partner's discount: a title and text, plus a redirectUrl and the buttonText that go with
 * it.
 */
package dk.meldenia.coopplus.partners.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerDiscount(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("buttonText")
    val buttonText: String
)

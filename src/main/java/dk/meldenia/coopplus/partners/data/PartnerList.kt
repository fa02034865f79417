/*
 * Wraps the partners found under the JSON key "PartnerList".
 */
package dk.meldenia.coopplus.partners.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerList(
    @SerializedName("PartnerList")
    val partnerList: List<Partner>
)

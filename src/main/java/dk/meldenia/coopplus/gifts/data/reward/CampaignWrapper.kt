/*
 * Holds the game campaign response as Gson parses it: the campaign list from ExternalWebGameList
 * and a status from Status, compared by value on both fields.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

class CampaignWrapper {

    override fun equals(`object`: Any?): Boolean {
        if (this !== `object`) {
            if (`object` !is CampaignWrapper) {
                return false
            }

            if (webGameList != `object`.webGameList) {
                return false
            }
            return status == `object`.status
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is the list hash × 31 plus the status hash, with a null field counting as 0.
        var result: Int = webGameList?.hashCode()?.times(31) ?: 0
        return result.plus(status?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CampaignWrapper(webGameList=$webGameList, status=$status)"
    }

    @SerializedName("ExternalWebGameList")
    var webGameList: List<WebGameCampaign>? = null
        private set

    @SerializedName(value = "Status")
    private var status: Status? = null
}

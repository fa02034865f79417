/*
 * Gson model for a member's contact consents. Its three public flags have private setters, so only
 * parsing sets them. Two further private flags, appConsentGiven and consentGiven, are visible only
 * through equals, hashCode and toString.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName

class ConsentInfo {

    /**
     * The property names differ from the JSON keys, for example emailOfferAllowed comes from
     * "receiveOfferEmail".
     */
    @SerializedName("receiveOfferEmail")
    var emailOfferAllowed: Boolean = false
        private set

    @SerializedName("allowPhoneContact")
    var phoneContactAllowed: Boolean = false
        private set

    @SerializedName("allowPaperMailContact")
    var paperMailContactAllowed: Boolean = false
        private set

    /**
     * Has no getter, unlike the three flags above.
     */
    @SerializedName("appConsentGiven")
    private var appConsentGiven: Boolean = false

    @SerializedName("consentGiven")
    private var consentGiven: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConsentInfo) return false

        if (emailOfferAllowed != other.emailOfferAllowed) return false
        if (phoneContactAllowed != other.phoneContactAllowed) return false
        if (paperMailContactAllowed != other.paperMailContactAllowed) return false
        if (appConsentGiven != other.appConsentGiven) return false
        if (consentGiven != other.consentGiven) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag counts as 1 or 0 in a base-31 fold: all false gives 0, and all true gives 1,
        // 32, 993, 30784, 954305.
        var result = if (emailOfferAllowed) 1 else 0
        result = 31 * result + (if (phoneContactAllowed) 1 else 0)
        result = 31 * result + (if (paperMailContactAllowed) 1 else 0)
        result = 31 * result + (if (appConsentGiven) 1 else 0)
        result = 31 * result + (if (consentGiven) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Labels the fields with an "is" prefix that the properties do not have.
        return "ConsentInfo(isEmailOfferAllowed=$emailOfferAllowed, isPhoneContactAllowed=$phoneContactAllowed, isPaperMailContactAllowed=$paperMailContactAllowed, isAppConsentGiven=$appConsentGiven, isConsentGiven=$consentGiven)"
    }

}

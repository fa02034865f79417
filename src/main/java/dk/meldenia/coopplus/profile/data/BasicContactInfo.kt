/*
 * Gson model for a mobile number and an email address, plus a repeat of the email that is
 * serialized as "emailRepeated".
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName

/**
 * emailRepeated defaults to email, so two-argument construction always sends matching values.
 */
class BasicContactInfo(

    @SerializedName("mobilePhoneNumber")
    private val mobilePhoneNumber: String,

    @SerializedName("email")
    private val email: String,

    @SerializedName("emailRepeated")
    private var emailRepeated: String = email

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BasicContactInfo) return false

        if (mobilePhoneNumber != other.mobilePhoneNumber) return false
        if (email != other.email) return false
        if (emailRepeated != other.emailRepeated) return false

        return true
    }

    /**
     * All three fields are non-null, so no null fallback is needed.
     */
    override fun hashCode(): Int {
        var result = mobilePhoneNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + emailRepeated.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasicContactInfo(mobilePhoneNumber=$mobilePhoneNumber, email=$email, emailRepeated=$emailRepeated)"
    }

}

/*
 * Gson model for the personal details a member submits, together with a nested BirthDate that
 * splits a LocalDate into string parts. Every field is private, so the data is reachable only
 * through serialization, equals, hashCode and toString. These three methods list all eighteen
 * fields in the same order.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * Some keys differ from the models parsed elsewhere. floor is sent as "houseFloor", while Address
 * uses "floor". zipCode is a String here but an Int in Address. The consent flags use
 * "receiveEmailOffers" and "receiveMailOffers", while ConsentInfo uses "receiveOfferEmail" and
 * "allowPaperMailContact". Only firstName, lastName and the three booleans are non-null.
 */
class PersonalInformation(

    @SerializedName("firstName")
    private val firstName: String,

    @SerializedName("lastName")
    private val lastName: String,

    @SerializedName("coName")
    private var contactName: String?,

    @SerializedName("zipCode")
    private var zipCode: String?,

    @SerializedName("streetName")
    private var streetName: String?,

    @SerializedName("houseNumber")
    private var houseNumber: String?,

    @SerializedName("houseLetter")
    private var houseLetter: String?,

    @SerializedName("houseFloor")
    private var floor: String?,

    @SerializedName("floorPlacement")
    private var floorPlacement: String?,

    @SerializedName("gender")
    private var gender: Gender?,

    @SerializedName("birthDate")
    private var birthDate: BirthDate?,

    @SerializedName("phoneNumber")
    private var phoneNumber: String?,

    @SerializedName("mobilePhoneNumber")
    private var mobilePhoneNumber: String?,

    @SerializedName("email")
    private var email: String?,

    @SerializedName("emailRepeated")
    private var emailRepeated: String?,

    @SerializedName("receiveEmailOffers")
    private var emailOfferAllowed: Boolean,

    @SerializedName("allowPhoneContact")
    private var phoneContactAllowed: Boolean,

    @SerializedName("receiveMailOffers")
    private var paperMailContactAllowed: Boolean

) {

    /**
     * Built from a LocalDate and serialized as four string fields rather than as one date.
     */
    class BirthDate(date: LocalDate) {

        @SerializedName("day")
        private val day: String

        @SerializedName("month")
        private val month: String

        @SerializedName("year")
        private val year: String

        @SerializedName("dateTime")
        private val dateTime: String

        /**
         * The numbers are not zero-padded, but dateTime is ISO text: 2015-03-07 gives day "7",
         * month "3", year "2015" and dateTime "2015-03-07".
         */
        init {
            day = date.dayOfMonth.toString()
            month = date.monthValue.toString()
            year = date.year.toString()
            dateTime = date.toString()
        }

    }

    /**
     * Returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PersonalInformation) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (contactName != other.contactName) return false
        if (zipCode != other.zipCode) return false
        if (streetName != other.streetName) return false
        if (houseNumber != other.houseNumber) return false
        if (houseLetter != other.houseLetter) return false
        if (floor != other.floor) return false
        if (floorPlacement != other.floorPlacement) return false
        if (gender != other.gender) return false
        if (birthDate != other.birthDate) return false
        if (phoneNumber != other.phoneNumber) return false
        if (mobilePhoneNumber != other.mobilePhoneNumber) return false
        if (email != other.email) return false
        if (emailRepeated != other.emailRepeated) return false
        if (emailOfferAllowed != other.emailOfferAllowed) return false
        if (phoneContactAllowed != other.phoneContactAllowed) return false
        if (paperMailContactAllowed != other.paperMailContactAllowed) return false

        return true
    }

    /**
     * A null field adds 0 and each boolean adds 1 or 0, in the same field order as equals.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        result = 31 * result + (houseLetter?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        result = 31 * result + (floorPlacement?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (emailRepeated?.hashCode() ?: 0)
        result = 31 * result + (if (emailOfferAllowed) 1 else 0)
        result = 31 * result + (if (phoneContactAllowed) 1 else 0)
        result = 31 * result + (if (paperMailContactAllowed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PersonalInformation(firstName=$firstName, lastName=$lastName, contactName=$contactName, zipCode=$zipCode, streetName=$streetName, houseNumber=$houseNumber, houseLetter=$houseLetter, floor=$floor, floorPlacement=$floorPlacement, gender=$gender, birthDate=$birthDate, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, email=$email, emailRepeated=$emailRepeated, isEmailOfferAllowed=$emailOfferAllowed, isPhoneContactAllowed=$phoneContactAllowed, isPaperMailContactAllowed=$paperMailContactAllowed)"
    }

}

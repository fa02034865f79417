/*
 * Gson model for a postal address whose fields are filled from JSON only, because every setter is
 * private. Equality, hashing and toString all cover the same eight fields, so two addresses parsed
 * from the same JSON compare equal.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName

class Address {

    /**
     * The JSON key is "coName", not "contactName"; renaming the annotation breaks parsing.
     */
    @SerializedName("coName")
    var contactName: String? = null
        private set

    @SerializedName("streetName")
    var streetName: String? = null
        private set

    @SerializedName("houseNumber")
    var houseNumber: String? = null
        private set

    @SerializedName("houseLetter")
    var houseLetter: String? = null
        private set

    @SerializedName("floor")
    var floor: String? = null
        private set

    @SerializedName("floorPlacement")
    var floorPlacement: String? = null
        private set

    @SerializedName("city")
    var city: String? = null
        private set

    /**
     * An Int rather than a String, so a missing key leaves 0 instead of null.
     */
    @SerializedName("zipCode")
    var zipCode: Int = 0
        private set

    /**
     * Compares field by field and returns false at the first difference, so it matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Address) return false

        if (contactName != other.contactName) return false
        if (streetName != other.streetName) return false
        if (houseNumber != other.houseNumber) return false
        if (houseLetter != other.houseLetter) return false
        if (floor != other.floor) return false
        if (floorPlacement != other.floorPlacement) return false
        if (city != other.city) return false
        if (zipCode != other.zipCode) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, and a null field adds 0; an all-null address
     * with zipCode 0 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = contactName?.hashCode() ?: 0
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        result = 31 * result + (houseLetter?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        result = 31 * result + (floorPlacement?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + zipCode
        return result
    }

    override fun toString(): String {
        // The streetName value is labelled "street" in this output.
        return "Address(contactName=$contactName, street=$streetName, houseNumber=$houseNumber, houseLetter=$houseLetter, floor=$floor, floorPlacement=$floorPlacement, city=$city, zipCode=$zipCode)"
    }

}

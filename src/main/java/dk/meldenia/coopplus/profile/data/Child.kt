/*
 * Value type for a child's gender and birth date. Equality and hashing use both fields.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * Both properties are non-null, so they have no null fallback in hashCode.
 */
class Child(

    @SerializedName("gender")
    val gender: Gender,

    @SerializedName("birthDate")
    val birthDate: LocalDate

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Child) return false

        if (gender != other.gender) return false
        if (birthDate != other.birthDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gender.hashCode()
        result = 31 * result + birthDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "Child(gender=$gender, birthDate=$birthDate)"
    }

}

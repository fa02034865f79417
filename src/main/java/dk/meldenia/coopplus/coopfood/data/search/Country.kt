/*
 * Holds a country name that Gson reads from the "name" key. Equality and hash depend only on that
 * name.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Country : Serializable {
    @SerializedName("name")
    var name: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, which fits equals treating two null names as equal.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Country(name=$name)"
    }
}

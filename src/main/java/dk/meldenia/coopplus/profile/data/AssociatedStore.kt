/*
 * Gson model for the member's associated store: a name plus a nested Kardex holding the store
 * number and its parent number. Both classes compare and hash by value, so AssociatedStore
 * equality depends on Kardex equality.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName

class AssociatedStore {

    /**
     * Null when the JSON has no "kardex" object.
     */
    @SerializedName("kardex")
    var kardex: Kardex? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AssociatedStore) return false

        // Uses Kardex.equals, so two separately parsed stores with the same numbers are equal.
        if (kardex != other.kardex) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kardex?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AssociatedStore(kardex=$kardex, name=$name)"
    }

    /**
     * Maps "kardexNumber" and "parentKardexNumber" to kardexId and parentKardexId.
     */
    class Kardex {

        @SerializedName("kardexNumber")
        var kardexId: Long = 0
            private set

        @SerializedName("parentKardexNumber")
        private var parentKardexId: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Kardex) return false

            if (kardexId != other.kardexId) return false
            if (parentKardexId != other.parentKardexId) return false

            return true
        }

        override fun hashCode(): Int {
            // kardexId is a Long, while parentKardexId is an Int and is added directly.
            var result = kardexId.hashCode()
            result = 31 * result + parentKardexId
            return result
        }

        override fun toString(): String {
            return "Kardex(kardexId=$kardexId, parentKardexId=$parentKardexId)"
        }

    }

}

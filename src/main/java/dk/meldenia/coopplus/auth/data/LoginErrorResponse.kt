/*
 * Holds an error body that Gson fills from the "error" and "error_description" JSON fields, with
 * equals, hashCode and toString based on both values.
 */
package dk.meldenia.coopplus.auth.data

import com.google.gson.annotations.SerializedName

class LoginErrorResponse {
    @SerializedName("error")
    private var error: String? = null

    @SerializedName("error_description")
    var errorDescription: String? = null
        private set

    override fun toString(): String {
        return "LoginErrorResponse(error=$error, description=$errorDescription)"
    }

    override fun hashCode(): Int {
        // Combines both fields with a multiplier of 31, counting null as 0, so an instance with
        // both fields null hashes to 0.
        var result = error?.hashCode() ?: 0
        result = 31 * result + (errorDescription?.hashCode() ?: 0)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginErrorResponse) return false

        if (error != other.error) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }
}

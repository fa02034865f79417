package dk.meldenia.coopplus.core.error

import com.google.gson.annotations.SerializedName

// Parses error data as JSON
data class NamedApiError(
    @SerializedName("name", alternate = ["error"])
    val name: String?,
    @SerializedName("description", alternate = ["message", "error_description"])
    val description: String?
)

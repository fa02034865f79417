/*
 * Gson wrapper that reads the payload under the JSON "error" key into T.
 */
package dk.meldenia.coopplus.core.error

import com.google.gson.annotations.SerializedName

data class ApiErrorResponse<T>(
    @SerializedName("error")
    val error: T
)

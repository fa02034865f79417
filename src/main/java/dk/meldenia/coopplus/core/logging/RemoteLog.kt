package dk.meldenia.coopplus.core.logging

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.error.AppError
import okhttp3.Request

/**
 * These logs allow different labels to separate them based on errors and events
 */
interface RemoteLog {
    /**
     * Sets the id for this log with a numeric code
     */
    fun errorId(group: String, action: String, code: Int): RemoteLog

    /**
     * Sets the id for this log
     * @param group The category in which this log goes
     * @param action The action that was performed when sending logging
     * @param code The id for this specific log event
     */
    fun eventId(group: String, action: String, code: String): RemoteLog

    /**
     * Sets the log level
     */
    fun level(level: Level): RemoteLog

    /**
     * Message to explain problems and provide extra details
     */
    fun message(description: String): RemoteLog

    /**
     * Network error handling with info from the [request], the [throwable] and giving a [group] and [action].
     */
    fun networkError(throwable: Throwable, group: String, action: String, request: Request): RemoteLog

    /**
     * Adds request info to the extra properties
     */
    fun requestInfo(method: String, url: String, id: String? = null): RemoteLog
    /**
     * Stored alongside the request info set by requestInfo.
     */
    fun requestBody(body: String): RemoteLog

    /**
     * Set the [exception] in the log
     */
    fun exception(exception: String): RemoteLog
    /**
     * Also records the response code when the throwable carries one.
     */
    fun exception(throwable: Throwable): RemoteLog

    /**
     * Set the [error] in the log
     */
    fun error(error: AppError): RemoteLog

    /**
     * Sets [key] property to [value]
     */
    fun extraProperty(key: String, value: Any): RemoteLog
    /**
     * True once [key] was set through extraProperty or a helper that writes it.
     */
    fun hasExtraProperty(key: String): Boolean

    /**
     * Set the [code] for a response http error
     */
    fun responseHttpCode(code: Int): RemoteLog

    /**
     * Submits the log to the remote log manager unless its level is [Level.IGNORE]
     */
    fun submit()

    /**
     * The level of the log
     * Ignore will discard the log in the submit step
     */
    enum class Level {
        // These names are used when Gson writes the level. IGNORE has none, and submit never sends
        // it.
        @SerializedName("Info")
        INFO,

        @SerializedName("Error")
        ERROR,

        @SerializedName("Warning")
        WARNING,

        @SerializedName("Fatal")
        FATAL,

        @SerializedName("Trace")
        TRACE,

        IGNORE;
    }

    companion object {
        const val PARAM_EAN = "ean"
        const val PARAM_PAYMENT_ID = "payment_id"
        const val PARAM_STORE_ID = "store_id"
        const val PARAM_STORE_NAME = "store_name"
        const val PARAM_KARDEX_ID = "kardex"
        const val GENERIC_ERROR_CODE = 0
        const val FIRST_USER_ERROR_CODE = 4
        const val FIRST_SUCCESS_ERROR_CODE = 10
    }
}

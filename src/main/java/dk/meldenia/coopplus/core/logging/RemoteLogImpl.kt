/*
 * Accumulates one log entry through chained setters, then becomes a RemoteLogEvent or is handed to
 * RemoteLogManager. Every setter mutates this object and returns it, so one instance holds one
 * entry. Request-related setters share a nested map stored under the "request" extra property.
 * networkError classifies a throwable into an event code, level and message, then attaches
 * exception and request details.
 */
package dk.meldenia.coopplus.core.logging

import android.annotation.SuppressLint
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.exception.NetworkException
import dk.meldenia.coopplus.core.logging.RemoteLog.Level
import dk.meldenia.coopplus.core.logging.data.DeviceInfo
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import dk.meldenia.coopplus.core.logging.data.RemoteLogMetaData
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.util.Throwables
import dk.meldenia.coopplus.core.utils.extensions.toCamelCase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.Request
import org.threeten.bp.Instant
import retrofit2.HttpException

/**
 * Collects the details of a single log entry and submits it through the [RemoteLogManager]
 */
class RemoteLogImpl(
    private val logManager: RemoteLogManager,
    private val networkManager: NetworkManager
) : RemoteLog {
    /**
     * The three event id parts; build joins them with dots into the metadata id.
     */
    private var eventGroup: String? = null
    private var eventAction: String? = null
    private var eventCode: String? = null
    private var message: String? = null
    private var exceptionText: String? = null
    /**
     * Defaults to INFO, so a log submitted without level() is still sent.
     */
    private var level: Level = Level.INFO
    /**
     * Sent as the event properties; the "request" key holds a nested mutable map.
     */
    private val extraProperties = mutableMapOf<String, Any>()

    /**
     * Creates a RemoteLogEvent for the current log item.
     * Outside test builds the event id and the message must be set.
     */
    @SuppressLint("DefaultLocale")
    fun build(): RemoteLogEvent {
        // Test-only builds skip these checks, so missing parts appear as "null" in the message and
        // metadata text.
        if (!AppInfo.instance.isTestOnly) {
            if (eventGroup == null) {
                throw IllegalStateException("Logs must have a valid event id group")
            }

            if (eventAction == null) {
                throw IllegalStateException("Logs must have a valid event id action")
            }

            if (eventCode == null) {
                throw IllegalStateException("Logs must have a valid event id code")
            }

            if (message == null) {
                throw IllegalStateException("Logs must have a valid message")
            }
        }
        // Example: group "payment", action "confirm", message "Declined" gives "Payment - confirm:
        // Declined"; with code "network" the metadata id is "payment.confirm.network".
        val logMessage = "${eventGroup?.capitalize()} - $eventAction: $message"

        return RemoteLogEvent(
            level = level,
            message = logMessage,
            properties = extraProperties,
            exception = exceptionText,
            deviceInfo = DeviceInfo(),
            metadata = RemoteLogMetaData("$eventGroup.$eventAction.$eventCode"),
            timestamp = Instant.now()
        )
    }

    /**
     * Adds the text of the [error] to the log's extra properties
     */
    override fun error(error: AppError): RemoteLog {
        // Stores only the string form of the error, replacing any earlier one.
        extraProperties["error"] = error.toString()

        return this
    }

    override fun errorId(group: String, action: String, code: Int) =
        eventId(group, action, code.toString())

    override fun eventId(group: String, action: String, code: String): RemoteLog {
        // Blank parts raise IllegalArgumentException here, before build's own null checks;
        // test-only builds accept them.
        if (!AppInfo.instance.isTestOnly) {
            require(group.isNotBlank())
            require(action.isNotBlank())
            require(code.isNotBlank())
        }
        eventGroup = group
        eventAction = action
        eventCode = code
        return this
    }

    override fun exception(throwable: Throwable): RemoteLog {
        // Host lookup failures keep only the throwable's toString, not a stack trace, and return
        // before the HttpException check.
        if (throwable is UnknownHostException) {
            exceptionText = throwable.toString()
            return this
        }

        // HTTP exceptions also record their status under request.response_code.
        if (throwable is HttpException) {
            responseHttpCode(throwable.code())
        }

        exceptionText = Throwables.getStackTraceAsString(throwable)

        return this
    }

    override fun extraProperty(key: String, value: Any): RemoteLog {
        extraProperties[key] = value

        return this
    }

    override fun hasExtraProperty(key: String) = extraProperties.containsKey(key)

    override fun level(level: Level): RemoteLog {
        this.level = level

        return this
    }

    override fun message(description: String): RemoteLog {
        message = description
        return this
    }

    override fun networkError(
        throwable: Throwable,
        group: String,
        action: String,
        request: Request
    ): RemoteLog {
        if (throwable is ApiException) {
            val error = throwable.error
            // Debug builds require a coded error's code to be a String or Number with no space,
            // throwing IllegalStateException otherwise; a code of "card expired" fails the check.
            if (AppInfo.instance.isDebuggable && error is CodedError) {
                if (error.code is String || error.code is Number) {
                    check(error.code.toString().all { it !in " " }) { "Invalid error code: $error" }
                } else {
                    error("Invalid error code type: $error")
                }
            }

            // The code becomes "api." plus the camel-cased error code, or the HTTP status when the
            // error is not a CodedError; status 404 then gives "api.404".
            eventId(
                group,
                action,
                "api.${if (error is CodedError) error.code.toString().toCamelCase() else throwable.statusCode.toString()}"
            )
                .responseHttpCode(throwable.statusCode)
                .level(Level.ERROR)
                .error(error)
                .message("Received API error response: ${throwable.messageText}")
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            // Timeouts and other network failures are warnings and carry the current network
            // details; anything else is an unknown error.
            eventId(group, action, "networkTimeout")
                .level(Level.WARNING)
                .message("Request timeout")
                .networkInfo(networkManager)
        } else if (throwable is NetworkException) {
            eventId(group, action, "network")
                .level(Level.WARNING)
                .message("Network error")
                .networkInfo(networkManager)
        } else {
            eventId(group, action, "unknown")
                .level(Level.ERROR)
                .message("Unknown error: ${throwable.message}")
        }

        // Runs after the branch so every case gets the exception text plus the request url, method
        // and Request-Id header.
        exception(throwable)
        requestInfo(request.method, request.url.toString(), request.header("Request-Id"))

        return this
    }

    override fun requestBody(body: String): RemoteLog {
        // getOrPut creates the nested map on first use; a non-map value stored under "request"
        // through extraProperty would make this cast throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val request = extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>

        request["body"] = body
        return this
    }

    override fun requestInfo(method: String, url: String, id: String?): RemoteLog {
        @Suppress("UNCHECKED_CAST")
        val request = extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>

        request["url"] = url

        // GET is implied, so the method is stored only for other verbs.
        if (method != "GET") {
            request["method"] = method
        }

        // A null id leaves any earlier id in place.
        id?.let {
            request["id"] = it
        }

        return this
    }

    override fun responseHttpCode(code: Int): RemoteLog {
        @Suppress("UNCHECKED_CAST")
        val request = extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>

        request["response_code"] = code
        return this
    }

    override fun submit() {
        // IGNORE drops the entry; any other level passes this builder itself to the manager.
        if (level != Level.IGNORE) {
            logManager.submitLogItem(this)
        }
    }

    override fun exception(exception: String): RemoteLog {
        // Replaces any earlier exception text, including a stack trace from exception(throwable).
        exceptionText = exception
        return this
    }
}

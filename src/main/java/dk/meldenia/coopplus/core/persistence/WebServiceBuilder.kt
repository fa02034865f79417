package dk.meldenia.coopplus.core.persistence

import com.google.gson.Gson
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The with* calls return this so they can be chained, and create2 builds the service from the
 * collected settings.
 */
abstract class WebServiceBuilder(
    protected val gson: Gson
) {
    protected var config: WebServiceConfig? = null
    protected var cache: Cache? = null
    protected var errorDetector: ErrorDetector? = null
    protected var interceptor: Interceptor? = null
    protected var loggingInterceptor: SignatureInterceptor? = null
    /**
     * WebServiceFactory.create2 overwrites both timeouts from the config.
     */
    protected var readTimeout: Long = 0
    protected var writeTimeout: Long = 0

    open fun withConfig(config: WebServiceConfig): WebServiceBuilder {
        this.config = config
        return this
    }

    fun withErrorDetector(errorDetector: ErrorDetector): WebServiceBuilder {
        this.errorDetector = errorDetector
        return this
    }

    /**
     * The name most web services give withErrorDetector.
     */
    fun withErrorHandler(errorDetector: ErrorDetector): WebServiceBuilder = withErrorDetector(errorDetector)

    fun withInterceptor(interceptor: Interceptor): WebServiceBuilder {
        this.interceptor = interceptor
        return this
    }

    fun withLoggingInterceptor(interceptor: SignatureInterceptor): WebServiceBuilder {
        this.loggingInterceptor = interceptor
        return this
    }

    /**
     * The name the payment services set the signature interceptor by; the same as withLoggingInterceptor.
     */
    fun withSignatureInterceptor(interceptor: SignatureInterceptor): WebServiceBuilder = withLoggingInterceptor(interceptor)

    abstract fun <T> create2(apiClass: Class<T>): T

    /**
     * The name most callers build their service with; the same as create2.
     */
    fun <T> create(apiClass: Class<T>): T = create2(apiClass)

    /**
     * build(config) sets the config as withConfig does; build(apiClass) creates the service as create does.
     */
    fun build(config: WebServiceConfig): WebServiceBuilder = withConfig(config)

    fun <T> build(apiClass: Class<T>): T = create2(apiClass)

    /**
     * Retrofit needs a base URL ending in "/". For example, "api/v1" becomes "api/v1/", and a
     * value that already ends in "/" is kept.
     */
    fun String.normalizedBaseUrl(): String {
        return if (!endsWith("/"))
            "$this/" else this
    }

    companion object {
        // Shared base client; each service derives its own client from it.
        @JvmStatic
        val client = OkHttpClient.Builder()
            .build()

        /**
         * Each log line goes to Timber at debug level under logTag.
         */
        fun createLoggingInterceptor(logTag: String, level: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
            val logger = HttpLoggingInterceptor.Logger {
                Timber.tag(logTag).d(it)
            }
            return HttpLoggingInterceptor(logger).apply {
                this.level = level
            }
        }
    }
}

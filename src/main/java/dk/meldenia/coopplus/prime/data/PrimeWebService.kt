/*
 * Wraps the Prime top-up subscription endpoints as RxJava calls keyed by member id. The
 * constructor sets up a shared AuthorizedApiFactory with Prime error handling and interceptors. It
 * then builds a cached stream that turns the remote "prime" config into a Retrofit-annotated
 * PrimeApi. Each public method takes the first available PrimeApi from that stream and hands it to
 * a small mapper class, which builds the request body and calls one endpoint. Nothing runs until
 * the returned Completable or Single is subscribed.
 */
package dk.meldenia.coopplus.prime.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Prime Data provider. It gives access to the data stored in the backend.
 */
class PrimeWebService constructor(remoteConfigRepository: ResponseSource,
                                  authServiceApiBuilder: AuthorizedApiFactory,
                                  remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
                                  xSignatureInterceptor: SignatureInterceptor) {

    /**
     * Shared by every call, it holds the PrimeApi built from the latest config and replays it to
     * later subscribers.
     */
    private val apiProvider: Observable<PrimeApi>


    init {
        // Configures the builder before any config can arrive. The stream below only starts on its
        // first subscriber, so create2 always runs after these three calls.
        authServiceApiBuilder.withErrorDetector(HttpErrorHandler(PrimeError.FACTORY))
        authServiceApiBuilder.withLoggingInterceptor(xSignatureInterceptor)
        // The remote log interceptor is built for "prime", the same key used to fetch the config
        // below.
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("prime"))

        // replay(1) keeps only the most recently built PrimeApi, and autoConnect starts
        // fetchResponse on the first subscriber. Later calls reuse the cached api instead of
        // fetching the config again. If the fetch fails, that error is replayed to every later
        // call. If the source emits a new config, ConfigApiMapper rebuilds the api and later calls
        // get the new one.
        this.apiProvider = remoteConfigRepository.fetchResponse("prime")
                .map(ConfigApiMapper(authServiceApiBuilder))
                .map(IdentityMapper())
                .replay(1)
                .autoConnect()
    }

    /**
     * Cancels current subscription.
     */
    fun cancelSubscription2(pin: String, memberId: Long): Completable {
        // firstOrError takes one PrimeApi and stops. It fails with NoSuchElementException if the
        // config stream completes without emitting. Every method below follows this same pattern.
        return apiProvider
                .firstOrError()
                .flatMapCompletable(CancelSubscriptionMapper(memberId, pin))
    }

    /**
     * Create a subscription.
     */
    fun createSubscription2(amount: Float, benefits: List<PrimeBenefit>, pin: String, memberId: Long): Completable {
        // The benefits are reduced to their ids before sending, and the amount and pin travel in
        // the same request body.
        return apiProvider
                .firstOrError()
                .flatMapCompletable(CreateSubscriptionMapper(amount, benefits, pin, memberId))
    }



    /**
     * Returns the subscription status
     */
    fun getStatus2(memberId: Long): Single<PrimeStatus> {
        // StatusExtractor unwraps the status field of the response, so a response without a status
        // makes this Single fail.
        return apiProvider
                .firstOrError()
                .flatMap(GetStatusMapper(memberId))
                .map(StatusExtractor)
    }



    /**
     * Returns the current subscription.
     */
    fun getSubscription2(memberId: Long ): Single<PrimeOverview> {
        // The backend's overview is returned as deserialized, with no extra mapping.
        return apiProvider
                .firstOrError()
                .flatMap(GetSubscriptionMapper(memberId))
    }

    /**
     * Initiates a subscription with the given benefits.
     */
    fun initiateSubscription2(amount: Float, benefits: List<PrimeBenefit>, memberId: Long): Completable {
        // Unlike create and update, no pin is passed here, so the request is built from only the
        // amount and the benefit ids.
        return  apiProvider
                .firstOrError()
                .flatMapCompletable(InitiateSubscriptionMapper(amount, benefits, memberId))
    }

    /**
     * Manually processes the member's subscription right away.
     */
    fun processManually2(pin: String, memberId: Long): Completable {
        return apiProvider
                .firstOrError()
                .flatMapCompletable(ProcessManuallyMapper(memberId, pin))
    }


    /**
     * Renews the member's subscription.
     */
    fun renewSubscription2(pin: String, memberId: Long): Completable {
        return apiProvider
                .firstOrError()
                .flatMapCompletable(RenewSubscriptionMapper(memberId, pin))
    }

    /**
     * Updates the subscription with new benefits.
     */
    fun updateSubscription2(amount: Float, benefits: List<PrimeBenefit>, pin: String?, memberId: Long): Completable {
        // pin may be null here and is passed on unchanged into the request.
        return apiProvider
                .firstOrError()
                .flatMapCompletable(UpdateSubscriptionMapper(amount, benefits, pin, memberId))
    }

    /**
     * Applies each emitted config to the shared builder and then creates the PrimeApi from it.
     * Because the builder is shared state, the two steps must stay in this order.
     */
    private class ConfigApiMapper(private val builder: WebServiceBuilder) : Function<WebServiceConfig, PrimeApi> {
        override fun apply(config: WebServiceConfig): PrimeApi {
            builder.withConfig(config)
            return builder.create2(PrimeApi::class.java)
        }
    }

    /**
     * Passes each PrimeApi through unchanged and adds no step to the chain.
     */
    private class IdentityMapper<T : Any> : Function<T, T> {
        override fun apply(value: T): T {
            return value
        }
    }


    /**
     * The cancel, process and renew mappers send a request with only the pin set, by name.
     */
    private class CancelSubscriptionMapper(private val memberId: Long,
                                           private val pin: String) : Function<PrimeApi, CompletableSource> {
        override fun apply(api: PrimeApi): CompletableSource {
            return api.cancelSubscription(memberId, PrimeSubscriptionRequest(pin = pin))
        }
    }

    private class CreateSubscriptionMapper(private val amount: Float,
                                           private val benefits: List<PrimeBenefit>,
                                           private val pin: String,
                                           private val memberId: Long ) : Function<PrimeApi, CompletableSource> {
        override fun apply(api: PrimeApi): CompletableSource {
            // The ids keep the list's order and any duplicates, and an empty benefit list sends an
            // empty id list.
            val ids = benefits.map { it.id }
            return api.createSubscription(memberId, PrimeSubscriptionRequest(amount, ids, pin))
        }
    }




    private class GetStatusMapper(private val memberId: Long) : Function<PrimeApi, Single<PrimeStatusResponse>> {
        override fun apply(api: PrimeApi): Single<PrimeStatusResponse> {
           return api.getStatus(memberId)
        }
    }


    private object StatusExtractor : Function<PrimeStatusResponse, PrimeStatus> {
        override fun apply(it: PrimeStatusResponse): PrimeStatus {
            // The !! throws NullPointerException when the status is missing, and RxJava delivers
            // that as the Single's error.
            return it.status!!
        }
    }


    private class GetSubscriptionMapper(private val memberId: Long) : Function<PrimeApi, Single<PrimeOverview>> {
        override fun apply(api: PrimeApi): Single<PrimeOverview> {
            return api.getSubscription(memberId)
        }
    }

    private class InitiateSubscriptionMapper(private val amount: Float,
                                             private val benefits: List<PrimeBenefit>,
                                             private val memberId: Long) : Function<PrimeApi, CompletableSource> {
        override fun apply(api: PrimeApi): CompletableSource {
            val ids = benefits.map { it.id }
            return api.initiateSubscription(memberId,PrimeSubscriptionRequest(amount, ids))
        }
    }

    private class ProcessManuallyMapper(private val memberId: Long,
                                        private val pin: String) : Function<PrimeApi, CompletableSource> {
        override fun apply(api: PrimeApi): CompletableSource {
            return api.processManually(memberId, PrimeSubscriptionRequest(pin = pin))
        }
    }


    private class RenewSubscriptionMapper(private val memberId: Long,
                                          private val pin: String) : Function<PrimeApi, CompletableSource> {
        override fun apply(api: PrimeApi): CompletableSource {
            return api.renewSubscription(memberId, PrimeSubscriptionRequest(pin = pin))
        }
    }

    private class UpdateSubscriptionMapper(private val amount: Float,
                                           private val benefits: List<PrimeBenefit>,
                                           private val pin: String?,
                                           private val memberId: Long ) : Function<PrimeApi, CompletableSource> {
        override fun apply(api: PrimeApi): CompletableSource {
            val ids = benefits.map { it.id }
            return api.updateSubscription(memberId, PrimeSubscriptionRequest(amount, ids, pin))
        }
    }



    // API

    internal interface PrimeApi {
        /**
         * Every endpoint sends X-SecurityLevel LOW and an X-ActionName that matches its method
         * name. cancelSubscription and the two GET calls send no X-Request-Signature header, while
         * the other five POST calls do.
         */
        @Headers("X-SecurityLevel: LOW", "X-ActionName: cancelSubscription")
        @POST("members/{memberId}/subscriptions/top-up/cancel")
        fun cancelSubscription(@Path("memberId") memberId: Long, @Body request: PrimeSubscriptionRequest): Completable

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: createSubscription")
        @POST("members/{memberId}/subscriptions/top-up/create")
        fun createSubscription(@Path("memberId") memberId: Long, @Body request: PrimeSubscriptionRequest): Completable

        /**
         * Every path is relative and puts memberId into its {memberId} segment.
         */
        @GET("members/{memberId}/subscriptions/top-up/status")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getStatus")
        fun getStatus(@Path("memberId") memberId: Long): Single<PrimeStatusResponse>

        @GET("members/{memberId}/subscriptions/top-up")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getSubscription")
        fun getSubscription(@Path("memberId") memberId: Long): Single<PrimeOverview>

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: initiateSubscription")
        @POST("members/{memberId}/subscriptions/top-up/initiate")
        fun initiateSubscription(@Path("memberId") memberId: Long, @Body request: PrimeSubscriptionRequest): Completable

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: processManually")
        @POST("members/{memberId}/subscriptions/top-up/process")
        fun processManually(@Path("memberId") memberId: Long, @Body request: PrimeSubscriptionRequest): Completable

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: renewSubscription")
        @POST("members/{memberId}/subscriptions/top-up/renew")
        fun renewSubscription(@Path("memberId") memberId: Long, @Body request: PrimeSubscriptionRequest): Completable

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: updateSubscription")
        @POST("members/{memberId}/subscriptions/top-up/update")
        fun updateSubscription(@Path("memberId") memberId: Long, @Body request: PrimeSubscriptionRequest): Completable
        
    }

}

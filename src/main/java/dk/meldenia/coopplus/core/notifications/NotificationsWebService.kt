package dk.meldenia.coopplus.core.notifications

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.notifications.model.DeviceRegistrationRequest
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.replayUntilError
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A [NotificationsWebService] is responsible for communicating with the member-api
 * for registration and deregistration of devices
 */
class NotificationsWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory
) {
    /**
     * A reference to the underlying [MemberApi]
     */
    private val memberApi: Observable<MemberApi> =
        remoteConfigRepository.fetchResponse("member")
            .map { config ->
                authServiceApiBuilder.withConfig(config)
                // The fetched config is applied to the shared builder before create, so the api is
                // built from the member config.
                authServiceApiBuilder.create(MemberApi::class.java)
            }
            .replayUntilError()

    /**
     * replayUntilError fetches the config at the first call, and again after a failed fetch,
     * and replays the built api to later calls. firstOrError fails with NoSuchElementException if that source completes
     * without emitting.
     */
    fun subscribe(deviceToken: String, memberId: Long): Completable =
        memberApi.firstOrError()
            .flatMapCompletable {
                // The member id goes into the path and the token is wrapped in a request body.
                it.subscribeToNotifications(
                    memberId,
                    DeviceRegistrationRequest(deviceToken)
                )
            }

    /**
     * Here the body is the raw token string, not a DeviceRegistrationRequest.
     */
    fun unsubscribe(deviceToken: String, memberId: Long): Completable =
        memberApi.firstOrError().flatMapCompletable { it.unsubscribeFromNotifications(memberId, deviceToken) }

    /**
     * A definition of the registration management api
     */
    internal interface MemberApi {

        /**
         * Request to register a device for receiving notifications
         * @return [Completable] emitting completed or error
         */
        @POST("{memberId}/notifications/subscribe")
        @Headers("X-SecurityLevel: LOW")
        fun subscribeToNotifications(
            @Path("memberId") memberId: Long,
            @Body deviceToken: DeviceRegistrationRequest
        ): Completable


        /**
         * Request to deregister a device for receiving notifications
         * @return [Completable] emitting completed or error
         */
        @POST("{memberId}/notifications/unsubscribe")
        @Headers("X-SecurityLevel: LOW")
        fun unsubscribeFromNotifications(
            @Path("memberId") memberId: Long,
            @Body deviceToken: String
        ): Completable
    }
}

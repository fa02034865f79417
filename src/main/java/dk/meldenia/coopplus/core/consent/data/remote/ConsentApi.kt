/*
 * Retrofit declarations for the member-scoped consent endpoints: a POST that records one consent
 * and a GET that lists the member's consents, both sent with fixed security-level and action-name
 * headers.
 */
package dk.meldenia.coopplus.core.consent.data.remote

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentApi {

    @Headers(
        "X-SecurityLevel: LOW",
        "X-ActionName: acceptConsent"
    )
    @POST("{memberNumber}/consents")
    fun acceptConsent(@Path("memberNumber") memberNumber: Long, @Body consent: RemoteConsent): Completable

    @Headers(
        "X-SecurityLevel: LOW",
        "X-ActionName: fetchConsent"
    )
    @GET("{memberNumber}/consents")
    fun fetchConsents(@Path("memberNumber") memberNumber: Long): Single<List<RemoteConsent>>
}

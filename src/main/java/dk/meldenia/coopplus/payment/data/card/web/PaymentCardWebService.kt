/*
 * Retrofit endpoints for cards, nested in an outer interface: POST and GET on v1/cards add and
 * list cards, PUT and DELETE on v1/card change and remove one. Every call sends fixed action-name
 * and scope headers.
 */
package dk.meldenia.coopplus.payment.data.card.web

import dk.meldenia.coopplus.payment.data.card.CreditCard
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface PaymentCardWebService {

    interface PaymentCardApi {
        @POST("v1/cards")
        @Headers("X-ActionName: addCreditCard", "X-Scopes: payment offline_access")
        fun addCreditCard(): Single<Any>

        @DELETE("v1/card")
        @Headers("X-ActionName: deleteCreditCard", "X-Scopes: payment offline_access")
        fun deleteCreditCard(): Completable

        @PUT("v1/card")
        @Headers("X-ActionName: changeCreditCard", "X-Scopes: payment offline_access")
        fun changeCreditCard(): Single<Any>

        /**
         * This is the only typed response; each element is parsed into CreditCard, with cardType
         * matched through its SerializedName strings.
         */
        @GET("v1/cards")
        @Headers("X-ActionName: fetchCreditCards", "X-Scopes: payment offline_access")
        fun fetchCreditCards(): Single<List<CreditCard>>
    }
}

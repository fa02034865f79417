/*
 * Retrofit interface that fetches the store list as an RxJava Single.
 */
package dk.meldenia.coopplus.stores.data.web

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface StoresWebService {

    /**
     * The list elements arrive untyped, as Any.
     */
    interface StoresApi {

        @Headers("X-ActionName: getStores", "X-Scopes: offline_access")
        @GET("v1/stores")
        fun fetchStores(): Single<List<Any>>

    }
}

/*
 * Searches offers over HTTP through a Retrofit client that is built once, at construction. The
 * public method returns an RxJava Single. Each call reads the current session token from the
 * ShopGun SDK and joins the dealer ids of the given retail groups. It sends both, with the search
 * text, as query parameters.
 */
package dk.meldenia.coopplus.shoppinglist.data

import com.google.gson.Gson
import com.shopgun.android.sdk.ShopGun

import dk.meldenia.coopplus.core.network.ApiClientBuilder
import dk.meldenia.coopplus.offer.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.storefinder.data.model.RetailGroup

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * WebService for shopGun
 */
class ShopGunWebService @Inject constructor(gson: Gson) {

    interface Api {
        /**
         * This header goes with every search request. The token, the query and the comma-separated
         * dealer ids travel as URL query parameters.
         */
        @Headers("X-ActionName: shopgun.offerSearch")
        @GET("/v2/offers/search")
        fun getOffers(@Query("_token") token : String
                      , @Query("query") query : String
                      , @Query("dealer_ids") dealerIds: String
        ): Single<List<EpaperQueryOffer>>
    }

    private val api : ShopGunWebService.Api
    /**
     * Read on each call, not stored, so each request uses whatever token the SDK session holds at
     * that moment.
     */
    private fun getToken(): String{
        return ShopGun.getInstance().sessionManager.session.token
    }

    init {
        // Logs full request and response bodies, tagged with this class's simple name. Connect and
        // read timeouts are each 10 seconds.
        val loggingInterceptor = ApiClientBuilder.createLoggingInterceptor(ShopGunWebService::class.java.simpleName, HttpLoggingInterceptor.Level.BODY)

        val okHttpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()

        val retrofit2 = Retrofit.Builder()
                .baseUrl("https://api.etilbudsavis.dk/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        api = retrofit2.create(ShopGunWebService.Api::class.java)
    }

    fun getOffers(query : String, retailGroups : List<RetailGroup>) : Single<List<EpaperQueryOffer>>{
        // For example, groups with dealer ids a1 and b2 send dealer_ids=a1,b2.
        return api.getOffers(getToken(), query, retailGroups.joinToString(",") { it.shopGunDealerId })
    }
}

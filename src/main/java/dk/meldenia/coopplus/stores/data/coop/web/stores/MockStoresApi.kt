/*
 * Mock StoresApi: store lists and single stores come from bundled asset JSON after
 * mockNetworkDelay, while marker requests pass through to the real delegate API.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.mockNetworkDelay
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService.StoresApi
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal class MockStoresApi(
    private val context: Context,
    private val gson: Gson,
    private val delegate: StoresApi
    ) : StoresWebService.StoresApi {

    /**
     * Filter, page and size are ignored, so every call returns the same parsed file.
     */
    override fun fetchAllStores(storeFilterModel: StoreFilterModel, page: Int, size: Int): Single<StoresModel> = mockNetworkDelay()
        .map {
            val json = AndroidUtils.readAssetFile(context, "mocking/stores/200_coop_365_stores.json")
            gson.fromJson<StoresModel>(json, MockStoresListType().type)
        }

    @GET("markers")
    override fun fetchAllGeoStores(@Query("page") page: Int, @Query("size") size: Int) = delegate.fetchAllGeoStores(page, size)

    /**
     * storeId is ignored; every id resolves to the same bundled store.
     */
    override fun fetchStore(storeId: Long): Single<StoreWrapperModel> = mockNetworkDelay()
        .map {
            val json = AndroidUtils.readAssetFile(context, "mocking/store/200_coop_365_store.json")
            gson.fromJson<StoreWrapperModel>(json, MockStoreType().type)
        }

    private class MockStoresListType : TypeToken<StoresModel>()

    private class MockStoreType : TypeToken<StoreWrapperModel>()
}

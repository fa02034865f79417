package dk.meldenia.coopplus.stores.data.coop.web.chains

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.mockNetworkDelay
import io.reactivex.Single

internal class MockChainsApi(
    private val context: Context,
    private val gson: Gson
): ChainsWebService.ChainsApi {
    override fun fetchChains(): Single<List<ChainModel>> =
        mockNetworkDelay()
            .map {
                val json = AndroidUtils.readAssetFile(context, "mocking/chains/chains.json")
                // The TypeToken subclass keeps the List<ChainModel> type argument, which a plain
                // class literal would lose to erasure.
                gson.fromJson<List<ChainModel>>(json, ChainsListType().type)
            }

    private class ChainsListType : TypeToken<List<ChainModel>>()
}

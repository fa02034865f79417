/*
 * Serves stamp card offers from a bundled JSON asset after a simulated network delay, and keeps
 * activations in memory so later fetches show them. Each fetch reads and parses the asset again,
 * then passes the list through applyActivatedFlags. Activation only adds the id to the companion
 * set, so the set is shared by all instances and lasts as long as the process.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.mockNetworkDelay
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersWebService.StampCardOffersApi
import dk.meldenia.coopplus.offers.data.model.StampCardOfferModel
import io.reactivex.Completable
import io.reactivex.Single

internal class MockStampCardOffersApi constructor(
    api: StampCardOffersApi,
    private val context: Context,
    private val gson: Gson
) : StampCardOffersApi {

    /**
     * The asset is read and parsed inside map, so nothing happens until subscription, and each
     * subscription reads the file again.
     */
    override fun fetchStampCardOffers(): Single<List<StampCardOfferModel>> {
        return mockNetworkDelay().map {
            applyActivatedFlags(
                gson.fromJson(
                    AndroidUtils.readAssetFile(
                        context, "mocking/stampcardoffers/list.json"
                    ),
                    object : TypeToken<List<StampCardOfferModel>>() {}.type
                )
            )
        }
    }

    /**
     * The id is recorded only after the delay completes, so a disposed call leaves no trace;
     * repeated activations of one id are stored once by the set.
     */
    override fun activateStampCardOffer(stampCardOfferId: String): Completable {
        return mockNetworkDelay()
            .ignoreElement()
            .doOnComplete { activatedStampCardIds.add(stampCardOfferId) }
    }

    /**
     * The asset list is rebuilt on every fetch, so the count is raised only once no matter how
     * often an id was activated; for example, a stored count of 2 becomes 3.
     */
    private fun applyActivatedFlags(list: List<StampCardOfferModel>): List<StampCardOfferModel> {
        return list.map {
            if (activatedStampCardIds.contains(it.cardDetails.id)) {
                it.copy(
                    isActive = true,
                    cardDetails = it.cardDetails.copy(cardActivatedCount = it.cardDetails.cardActivatedCount + 1)
                )
            } else {
                it
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so every mock instance the web service creates sees the
         * same activations.
         */
        @Deprecated("")
        private val activatedStampCardIds = mutableSetOf<String>()
    }
}

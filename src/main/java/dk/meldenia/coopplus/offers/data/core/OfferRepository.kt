/*
 * Implements OfferApi over bundled asset files, parsing them with Gson into offer lists and
 * activated-offer holders. Each fetch method does its work synchronously, wraps the result in
 * Single.just and also stores it in one of four fields, one per type (campaign or personal) and
 * kind (offer list or activated holder). activateOffer depends on those fields: it fills any empty
 * ones through the fetch methods, finds the id and appends a new ActivatedOffer to the matching
 * holder. Later activated fetches return the cached holders, so activations last only as long as
 * this instance.
 */
package dk.meldenia.coopplus.offers.data.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.readAssetFile
import dk.meldenia.coopplus.core.utils.extensions.toLocalDateTime
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.ActivatedOfferHolder
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.data.toParamValue
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.Instant

// Mock offers API: serves offers from bundled JSON assets and keeps activations in memory.
class OfferRepository(
    api: OfferWebService.OfferApi,
    private val context: Context,
    private val gson: Gson
) : OfferWebService.OfferApi {

    /**
     * Null until the first fetchPersonalOffers call for their type, then replaced on every later
     * call.
     */
    private var campaignOffers: List<Offer>? = null
    private var personalOffers: List<Offer>? = null

    /**
     * Loaded from assets once per type, after which only activateOffer replaces them, so they
     * carry the activations made on this instance.
     */
    private var activatedCampaignOffers: ActivatedOfferHolder? = null
    private var activatedPersonalOffers: ActivatedOfferHolder? = null

    override fun activateOffer(page: Long, activityId: String, activityCount: Int?): Completable {
        // The fetch methods parse before they return, so the ignored Singles don't matter: the
        // fields are set once these calls run.
        if (campaignOffers == null || personalOffers == null) {
            fetchPersonalOffers(1L, ActivableOfferType.CAMPAIGN.toParamValue())
            fetchPersonalOffers(1L, ActivableOfferType.PERSONAL.toParamValue())
        }

        if (activatedCampaignOffers == null || activatedPersonalOffers == null) {
            fetchActivatedOffers(1L, ActivableOfferType.CAMPAIGN.toParamValue())
            fetchActivatedOffers(1L, ActivableOfferType.PERSONAL.toParamValue())
        }

        // Check if we can find the offer in the campaign offers
        var offerType = OfferType.CAMPAIGN
        var offer = campaignOffers?.firstOrNull { it.id == activityId }

        // If the offer could not be found amongst the campaign offers,
        // check whether it's a personal offer
        if (offer == null) {
            offerType = OfferType.PERSONAL
            offer = personalOffers?.firstOrNull { it.id == activityId }

            // If the offer is not found amongst the personal offers, then we cannot activate.
            if (offer == null) {
                throw NullPointerException()
            }
        }

        when (offerType) {
            OfferType.CAMPAIGN -> {
                // If the holder is still null, nothing is recorded, but the call still completes.
                activatedCampaignOffers?.let { activatedOffers ->
                    activatedCampaignOffers = addActivatedOffer(activatedOffers, offer)
                }
            }
            else -> {
                activatedPersonalOffers?.let { activatedOffers ->
                    activatedPersonalOffers = addActivatedOffer(activatedOffers, offer)
                }
            }
        }
        return Completable.complete()
    }

    /**
     * Returns a new holder through data-class copy and leaves the old one unchanged. For example,
     * activatedCount 3 and count 5 become 4 and 6, and the new entry goes at the end of the list.
     */
    private fun addActivatedOffer(holder: ActivatedOfferHolder, offer: Offer): ActivatedOfferHolder {
        // The entry takes the offer's id and offerType, the holder's membershipNumber and today's
        // date formatted with DateFormats.isoDate.
        val activatedOffer = ActivatedOffer(
            offer.id,
            holder.membershipNumber,
            10L,
            Instant.now()
                .toLocalDateTime()
                .format(DateFormats.isoDate),
            ActivatedOffer.Status.ACTIVATED,
            10L,
            10L,
            Instant.now()
                .toLocalDateTime()
                .withYear(2030)
                .format(DateFormats.isoDate),
            offer.offerType,
            null,
            null
        )
        val activatedList = holder.listOfActivatedOffers + activatedOffer
        return holder.copy(
            activatedCount = holder.activatedCount + 1,
            listOfActivatedOffers = activatedList,
            count = holder.count + 1
        )
    }

    override fun fetchActivatedOffer(page: Long, activityId: String): Single<ActivatedOffer> {
        // Campaign activations are searched first, so if an id appears in both holders, the
        // campaign entry wins.
        var offer = activatedCampaignOffers?.listOfActivatedOffers?.firstOrNull { it.id == activityId }
        if (offer != null) {
            return Single.just(offer)
        }
        offer = activatedPersonalOffers?.listOfActivatedOffers?.firstOrNull { it.id == activityId }
        return Single.just(offer)
    }

    override fun fetchActivatedOffers(page: Long, type: String): Single<ActivatedOfferHolder> {
        if (type == ActivableOfferType.PERSONAL.toParamValue()) {
            // A cached holder skips the asset read; this is what keeps earlier activations visible
            // to later calls.
            activatedPersonalOffers?.let {
                return Single.just(it)
            }
        } else {
            activatedCampaignOffers?.let {
                return Single.just(it)
            }
        }

        val fileName: String
        // Any type string other than the personal parameter value selects the campaign file.
        if (type == ActivableOfferType.PERSONAL.toParamValue()) {
            fileName = "mocking/offers/activated_personal_1.json"
        } else {
            fileName = "mocking/offers/activated_appkup_2.json"
        }

        val json = readAssetFile(context, fileName)
        val resObj = gson.fromJson<ActivatedOfferHolder>(
            json, ActivatedOffersTypeToken().getType()
        )

        if (type == ActivableOfferType.PERSONAL.toParamValue()) {
            activatedPersonalOffers = resObj
        } else {
            activatedCampaignOffers = resObj
        }

        return Single.just(resObj)
    }

    class ActivatedOffersTypeToken : TypeToken<ActivatedOfferHolder>()

    /**
     * Unlike fetchActivatedOffers, this re-reads and re-parses the asset on every call and
     * overwrites the cached list for its type.
     */
    override fun fetchPersonalOffers(page: Long, type: String): Single<List<Offer>> {
        val fileName: String
        if (type == ActivableOfferType.PERSONAL.toParamValue()) {
            fileName = "mocking/offers/activable_personal.json"
        } else {
            fileName = "mocking/offers/activable_appkup.json"
        }

        val json = readAssetFile(context, fileName)
        val resObj = gson.fromJson<List<Offer>>(
            json, OffersListTypeToken().getType()
        )

        if (type == ActivableOfferType.PERSONAL.toParamValue()) {
            personalOffers = resObj
        } else {
            campaignOffers = resObj
        }

        return Single.just(resObj)
    }

    /**
     * Subclassing TypeToken keeps the List<Offer> element type at runtime, so Gson builds Offer
     * objects rather than generic maps.
     */
    class OffersListTypeToken : TypeToken<List<Offer>>()
}

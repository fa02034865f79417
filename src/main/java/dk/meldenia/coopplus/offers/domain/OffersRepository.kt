/*
 * Contract for the offers data source. Observable properties and getters stream offer lists,
 * publications and the current campaign, and single offers can be looked up by id, code or slug.
 * Completable methods start refresh, sync, toggle, reset and activation work. Plain Boolean and
 * Int members, along with the Unit setters, expose or change state synchronously without
 * subscribing.
 */
package dk.meldenia.coopplus.offers.domain

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferPublication
import dk.meldenia.coopplus.offers.domain.models.LeafletOfferPublication
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem

import io.reactivex.Completable
import io.reactivex.Observable

interface OffersRepository {
    /**
     * The publication comes wrapped in Optional, so a missing publication is emitted as an absent
     * value rather than an error.
     */
    fun loadCatalogue(catalogue: OfferCatalogue): Observable<Optional<EpaperOfferPublication>>

    fun refreshOffers(refresh: Boolean): Completable

    fun updateOffers(enabled: Boolean): Completable

    /**
     * Takes two independent flags; the interface only passes them through to the implementation.
     */
    fun syncOffers(optionalListener: Boolean, force: Boolean): Completable

    val offers: Observable<List<ActivableOfferItem>>
    val featuredPromotions: Observable<List<ActivatedOfferItem>>
    val promotions: Observable<List<ActivatedOfferItem>>
    val catalogueOffers: Observable<List<LocalOfferItem>>
    val offerGroups: Observable<List<EpaperOfferPublication>>
    val activeOffers: Observable<List<LeafletOfferPublication>>
    fun getDetails(): Observable<List<MemberOfferItem>>
    val currentOffer: Observable<Optional<AppKupCampaignItem>>

    /**
     * findOffer, getOffer, getOfferByCode and getOfferBySlug each return a single offer as an
     * Observable, keyed by a different identifier.
     */
    fun findOffer(id: String): Observable<ActivableOfferItem>

    fun getOfferByCode(code: String): Observable<ActivableOfferItem>

    fun getOffer(id: String): Observable<ActivableOfferItem>

    fun getDetail(id: String): Observable<MemberOfferItem>

    /**
     * offerCount and isSubscribed are read synchronously, unlike the Observable streams above.
     */
    val offerCount: Int

    val isSubscribed: Boolean

    val savedOffers: Observable<List<ActivableOfferItem>>

    /**
     * Activation needs both the offer and an ActivableOfferType, and reports only completion or
     * error.
     */
    fun activateOffer(offer: ActivableOfferItem, type: ActivableOfferType): Completable

    fun reloadOffers(refresh: Boolean): Completable

    fun updatePreference(enabled: Boolean): Completable

    fun isOfferActive(): Boolean

    fun setOfferMarketing(marketing: Boolean)

    fun toggleOffers(enabled: Boolean): Completable

    fun setOffersEnabled(enabled: Boolean): Completable

    fun hasActivatedOffers(): Boolean

    fun setOffersVisible(visible: Boolean)

    fun setOffersLoaded(loaded: Boolean)

    fun resetOffers(enabled: Boolean): Completable

    fun applyOffers(enabled: Boolean, force: Boolean): Completable

    fun clearCache()

    fun getOfferBySlug(slug: String): Observable<ActivableOfferItem>

    /**
     * The companion object is empty and named Holder, so extension functions can be declared on
     * OffersRepository.Holder.
     */
    companion object Holder
}

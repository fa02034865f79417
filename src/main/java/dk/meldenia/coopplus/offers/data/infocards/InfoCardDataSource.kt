/*
 * Builds the active info cards from feature-toggle attributes and caches them with a four-hour
 * expiry. On a load, enabled ids are read from the id list and each id's attributes become an
 * InfoCard. Cards that fail the isNowBetween check on their dates are dropped, and the rest are
 * sorted by priority. observeInfoCards exposes the cached values on the computation scheduler, and
 * updateInfoCards passes the force flag to the cache.
 */
package dk.meldenia.coopplus.offers.data.infocards

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.utils.extensions.isNowBetween
import dk.meldenia.coopplus.core.utils.extensions.nullIfBlank
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDate
import dk.meldenia.coopplus.core.utils.extensions.parseNewLines
import dk.meldenia.coopplus.offers.data.OffersFeatureTwo
import dk.meldenia.coopplus.offers.data.OfferFeatureKey
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class InfoCardDataSource(
    private val featureManager: FeatureToggles,
    syncTimestampProvider: KeyValueStore
) : InfoCardsRepository {

    private val infoCards = CacheLoader.Builder<List<InfoCard>>("info-cards")
        .loader { buildInfoCardsSingle() }
        .expiry(TimeUnit.HOURS.toMillis(4), syncTimestampProvider)
        .build()

    override fun observeInfoCards(): Observable<List<InfoCard>> = infoCards
        .values()
        .observeOn(Schedulers.computation())

    override fun updateInfoCards(isForced: Boolean): Completable = infoCards.load(isForced)

    /**
     * Filtering happens when the cache loads, not when values are observed. A card whose date
     * window opens or closes later keeps its loaded state until the cache loads again.
     */
    private fun buildInfoCardsSingle() = Single.create<List<InfoCard>> { emitter ->
        val cards = readInfoCardIds()
            .map { parseInfoCard(featureManager.getAttributes(it)) }
            .filter { isNowBetween(it.startDate, it.endDate) }
            .sortedWith(InfoCardComparator())
        emitter.onSuccess(cards)
    }

    // Comma-separated info card ids, keeping only the enabled ones
    private fun readInfoCardIds(): List<OfferFeatureKey> = featureManager
        .getAttributes(OffersFeatureTwo)["ids"]
        .nullIfBlank()
        ?.split(",")
        ?.map { OfferFeatureKey(it.trim()) }
        ?.filter(featureManager::isEnabled)
        .orEmpty()

    private fun parseInfoCard(featureAttributes: Map<String, Any>?): InfoCard {
        val offerTypeStrings = featureAttributes?.get("offer_types")
            .nullIfBlank()
            ?.split(",")
            ?.map { it.trim() }
            ?.toList()
            .orEmpty()

        val chainIds = featureAttributes?.get("chain_ids")
            .nullIfBlank()
            ?.split(",")
            ?.map { it.trim() }
            ?.toList()
            .orEmpty()

        // A missing priority defaults to 0. A non-numeric one makes toInt throw, and Single.create
        // turns that into an error for the whole list instead of skipping the one card.
        val priority = featureAttributes?.get("priority")
            .nullIfBlank()
            ?.toInt()
            ?: 0

        val header = featureAttributes?.get("header")
            .nullIfBlank()
            ?.parseNewLines()
        val body = featureAttributes?.get("body")
            .nullIfBlank()
            ?.parseNewLines()
        val imageUrl = featureAttributes?.get("image_url")
            .nullIfBlank()
        val ctaText = featureAttributes?.get("cta_text")
            .nullIfBlank()
        val ctaUrl = featureAttributes?.get("cta_url")
            .nullIfBlank()

        // Dates are parsed with the ISO local-date pattern (year-month-day). A null result leaves
        // that bound unset when it is passed to isNowBetween.
        val startDate: LocalDate? = featureAttributes?.get("start_date")
            .nullIfBlank()
            ?.parseLocalDate(DateTimeFormatter.ISO_LOCAL_DATE)

        val endDate: LocalDate? = featureAttributes?.get("end_date")
            .nullIfBlank()
            ?.parseLocalDate(DateTimeFormatter.ISO_LOCAL_DATE)

        return InfoCard(
            offerTypeStrings = offerTypeStrings,
            chainIds = chainIds,
            priority = priority,
            header = header,
            body = body,
            imageUrl = imageUrl,
            ctaText = ctaText,
            ctaUrl = ctaUrl,
            startDate = startDate,
            endDate = endDate
        )
    }
}

/*
 * Exposes data-layer repositories under their domain interfaces, and wraps the data-layer offers
 * repository as a provider of tracking parameters.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.offers.data.banners.BannerDataSource
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepository
import dk.meldenia.coopplus.offers.data.infocards.InfoCardDataSource
import dk.meldenia.coopplus.offers.domain.OffersRepository as CoreOffersRepository
import dk.meldenia.coopplus.offers.domain.StampCardRepository
import dk.meldenia.coopplus.offers.domain.banner.BannersRepository
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRepository

class OfferRepositoryModule {
    /**
     * Constructs a new OfferTrackingParams around the given repository on every call.
     */
    fun provideTracker(repository: OffersRepository): ExtraParamsProvider = OfferTrackingParams(repository)

    /**
     * Each bind method returns its argument unchanged and only widens its static type to the
     * domain interface it implements.
     */
    fun bindLocalOffers(repository: BannerDataSource): BannersRepository = repository

    fun bindMemberOffers(repository: InfoCardDataSource): InfoCardsRepository = repository

    /**
     * The import alias keeps the domain OffersRepository apart from the data-layer class with the
     * same name.
     */
    fun bindCoreOffers(repository: OffersRepository): CoreOffersRepository = repository

    fun bindStampCards(repository: StampCardOffersRepository): StampCardRepository = repository

}

package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.offers.data.model.StampCardCampaignDetailsEntity
import dk.meldenia.coopplus.offers.data.model.StampCardOfferEntity
import dk.meldenia.coopplus.offers.data.model.StampCardOfferModel
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer

/**
 * Keeps list order and size, one offer per entity.
 */
fun List<StampCardOfferEntity>.toStampCardOffers(): List<StampCardOffer> = map {
    it.toStampCardOffer()
}

/**
 * chains is always empty because the entity does not store it, so values set before caching are
 * lost after a reload.
 */
fun StampCardOfferEntity.toStampCardOffer(): StampCardOffer = StampCardOffer(
    id = campaignDetails.id,
    name = campaignDetails.name,
    details = campaignDetails.details,
    image = campaignDetails.image,
    termsAndConditions = campaignDetails.termsAndConditions,
    isActive = isActive,
    collectedStamps = collectedStamps,
    requiredStamps = campaignDetails.requiredStamps,
    cardActivatedCount = campaignDetails.cardActivatedCount,
    cardActivationLimit = campaignDetails.cardActivationLimit,
    chainIds = campaignDetails.chainIds,
    chains = emptyList(),
    startDate = campaignDetails.startDate,
    endDate = campaignDetails.endDate
)


/**
 * A null chains list from the model becomes an empty list. chains is always empty here too.
 */
fun StampCardOfferModel.toStampCardOffer(): StampCardOffer = StampCardOffer(
    id = cardDetails.id,
    name = cardDetails.name,
    details = cardDetails.details,
    image = cardDetails.image,
    termsAndConditions = cardDetails.termsAndConditions,
    isActive = isActive,
    collectedStamps = collectedStamps,
    requiredStamps = cardDetails.requiredStamps,
    cardActivatedCount = cardDetails.cardActivatedCount,
    cardActivationLimit = cardDetails.cardActivationLimit,
    chainIds = cardDetails.chains ?: emptyList(),
    chains = emptyList(),
    startDate = cardDetails.startDate,
    endDate = cardDetails.endDate
)


fun List<StampCardOffer>.toStampCardOfferEntities(): List<StampCardOfferEntity> = map {
    it.toStampCardOfferEntity()
}

/**
 * chains has no field in the entity and is dropped, so a round trip through this and
 * toStampCardOffer returns it empty.
 */
fun StampCardOffer.toStampCardOfferEntity(): StampCardOfferEntity = StampCardOfferEntity(
    campaignDetails = StampCardCampaignDetailsEntity(
        id = id,
        name = name,
        details = details,
        image = image,
        termsAndConditions = termsAndConditions,
        chainIds = chainIds,
        requiredStamps = requiredStamps,
        cardActivatedCount = cardActivatedCount,
        cardActivationLimit = cardActivationLimit,
        startDate = startDate,
        endDate = endDate
    ),
    isActive = isActive,
    collectedStamps = collectedStamps
)

// Own JVM name, as the entity list overload has the same erased signature
@JvmName("toStampCardOffersFromModels")
fun List<StampCardOfferModel>.toStampCardOffers(): List<StampCardOffer> =
    map { it.toStampCardOffer() }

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
 * stampInfo is always empty because the entity does not store it, so values set before caching are
 * lost after a reload.
 */
fun StampCardOfferEntity.toStampCardOffer(): StampCardOffer = StampCardOffer(
    cardId = campaignDetails.id,
    name = campaignDetails.name,
    description = campaignDetails.details,
    imageUrl = campaignDetails.image,
    termsAndConditions = campaignDetails.termsAndConditions,
    isActive = isActive,
    collectedStamps = collectedStamps,
    requiredStamps = campaignDetails.requiredStamps,
    activatedCount = campaignDetails.cardActivatedCount,
    activationLimit = campaignDetails.cardActivationLimit,
    chainIds = campaignDetails.chainIds,
    stampInfo = emptyList(),
    startDate = campaignDetails.startDate,
    endDate = campaignDetails.endDate
)


/**
 * A null chains list from the model becomes an empty list. stampInfo is always empty here too.
 */
fun StampCardOfferModel.toStampCardOffer(): StampCardOffer = StampCardOffer(
    cardId = cardDetails.id,
    name = cardDetails.name,
    description = cardDetails.details,
    imageUrl = cardDetails.image,
    termsAndConditions = cardDetails.termsAndConditions,
    isActive = isActive,
    collectedStamps = collectedStamps,
    requiredStamps = cardDetails.requiredStamps,
    activatedCount = cardDetails.cardActivatedCount,
    activationLimit = cardDetails.cardActivationLimit,
    chainIds = cardDetails.chains ?: emptyList(),
    stampInfo = emptyList(),
    startDate = cardDetails.startDate,
    endDate = cardDetails.endDate
)


fun List<StampCardOffer>.toStampCardOfferEntities(): List<StampCardOfferEntity> = map {
    it.toStampCardOfferEntity()
}

/**
 * stampInfo has no field in the entity and is dropped, so a round trip through this and
 * toStampCardOffer returns it empty.
 */
fun StampCardOffer.toStampCardOfferEntity(): StampCardOfferEntity = StampCardOfferEntity(
    campaignDetails = StampCardCampaignDetailsEntity(
        id = cardId,
        name = name,
        details = description,
        image = imageUrl,
        termsAndConditions = termsAndConditions,
        chainIds = chainIds,
        requiredStamps = requiredStamps,
        cardActivatedCount = activatedCount,
        cardActivationLimit = activationLimit,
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

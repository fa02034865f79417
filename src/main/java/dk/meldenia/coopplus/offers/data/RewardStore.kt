/*
 * Stores rewards whose activity offer lives in OfferStore. Reads attach that offer with its
 * images, looked up by activityId. Writes and deletes act only through the image hooks, and only
 * when the reward carries an activity offer.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward

abstract class RewardStore : OfferStore<Reward>() {
    /**
     * Each reward gets its activity offer from findOfferWithImages; if that offer is missing,
     * activityInfo becomes null.
     */
    override fun loadAll(): List<Reward> = loadRewards().map { reward ->
        reward.copy(activityInfo = findOfferWithImages(reward.activityId))
    }

    protected abstract fun loadRewards(): List<Reward>

    override fun saveAll(data: List<Reward>) = data.forEach { save(it) }

    /**
     * A reward without activityInfo saves nothing; otherwise every image URL is restamped with the
     * activity offer's id before saving.
     */
    override fun save(reward: Reward) = reward.activityInfo?.let { activityInfo ->
        saveImages(activityInfo,
                   reward,
                   activityInfo.imageUrls.map { it.copy(offerId = activityInfo.id) })
    } ?: Unit

    protected abstract fun saveImages(offer: Offer, reward: Reward, imageUrls: List<ImageUrl>)

    /**
     * Returns null when no reward has this id, otherwise the same enrichment as loadAll.
     */
    open fun findReward(rewardId: String): Reward? {
        val reward = loadReward(rewardId)
        return reward?.copy(activityInfo = findOfferWithImages(reward.activityId))
    }

    protected abstract fun loadReward(rewardId: String): Reward?

    override fun delete(data: List<Reward>) = data.forEach { delete(it) }

    /**
     * Only the activity offer's images are passed on; a reward with null activityInfo deletes
     * nothing.
     */
    override fun delete(data: Reward) {
        data.activityInfo?.let { activityInfo ->
            deleteImages(activityInfo.imageUrls, activityInfo, data)
        }
    }

    protected abstract fun deleteImages(imageUrls: List<ImageUrl>, offer: Offer, reward: Reward)

    abstract fun deleteAll()

    abstract fun deleteByIds(ids: List<String>)
}

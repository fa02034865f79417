/*
 * Holds the string keys and labels that home-screen tracking events use, and each getter returns a
 * fixed literal. The keys with the "coop." prefix cover blobs, slots and balances. The feed-item
 * keys are paired with values in the maps that TrackingKt builds.
 */
package dk.meldenia.coopplus.home

object TrackingKeys {
    val mechanismKey: String
        get() = "coop.mechanism"
    val contentTitleKey: String
        get() = "coop.contentTitle"
    val contentTypeKey: String
        get() = "coop.contentType"
    val blobColorKey: String
        get() = "coop.blobColor"
    val blobSizeKey: String
        get() = "coop.blobSize"
    val blobContentPriorityKey: String
        get() = "coop.blobContentPriority"
    val slotPositionKey: String
        get() = "coop.slotPosition"
    val bonusBalanceKey: String
        get() = "coop.bonusBalance"
    val foodAccountBalanceKey: String
        get() = "coop.foodAccountBalance"
    val stampsBalanceKey: String
        get() = "coop.stampsBalance"
    val hasMobilePayKey: String
        get() = "coop.hasMobilePay"
    /**
     * These two are event labels, not parameter keys.
     */
    val halfNorthBlobTappedLabel: String
        get() = "half north blob tapped"
    val swipedUpLabel: String
        get() = "swiped up"
    val feedItemIdKey: String
        get() = "feed-item-id"
    val feedItemTitleKey: String
        get() = "feed-item-title"
    val feedItemTypeKey: String
        get() = "feed-item-type"
    /**
     * Keys match only as exact strings, so the mix of hyphens and underscores among the feed keys
     * must stay as written.
     */
    val feedItemPlacementKey: String
        get() = "feed_item_placement"
    val feedListCountKey: String
        get() = "feed_list_count"
}

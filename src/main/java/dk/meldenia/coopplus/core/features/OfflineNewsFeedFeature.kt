package dk.meldenia.coopplus.core.features

/**
 * A singleton, so every check refers to the one "offline_news_feed" flag.
 */
object OfflineNewsFeedFeature : SplitFeature("offline_news_feed")

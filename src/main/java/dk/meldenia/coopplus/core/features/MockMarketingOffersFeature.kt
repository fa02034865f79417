package dk.meldenia.coopplus.core.features

/**
 * A singleton, so every check refers to the one "mock_marketing_offers" flag; when it is on, the marketing
 * offers come from the mocked API.
 */
object MockMarketingOffersFeature : SplitFeature("mock_marketing_offers")

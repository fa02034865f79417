package dk.meldenia.coopplus.core.features

/**
 * A singleton, so every check refers to the one "mock_stamp_cards" flag; when it is on, the stamp-card
 * offers come from the mocked API.
 */
object MockStampCardsFeature : SplitFeature("mock_stamp_cards")

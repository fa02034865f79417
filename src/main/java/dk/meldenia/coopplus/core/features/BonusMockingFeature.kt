package dk.meldenia.coopplus.core.features

/**
 * A singleton, so every check refers to the one "mock_bonus" flag; when it is on, the bonus
 * calls are answered by the mocked API.
 */
object BonusMockingFeature : SplitFeature("mock_bonus")

package dk.meldenia.coopplus.core.features

/**
 * A singleton, so every check refers to the one "mock_data" flag. Its attributes configure the
 * mocked services.
 */
object MockDataFeature : SplitFeature("mock_data")

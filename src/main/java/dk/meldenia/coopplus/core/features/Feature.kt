package dk.meldenia.coopplus.core.features

/**
 * A feature of the app whose [Status] [FeatureToggles] resolves.
 */
interface Feature {

    enum class Status {
        AVAILABLE,
        DISABLED,
        HIDDEN
    }
}

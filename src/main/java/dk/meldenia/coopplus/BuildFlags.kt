package dk.meldenia.coopplus

/**
 * Flags of this build that CoopApp hands to AppInfo.configure. TestOnly marks a build made for
 * tests (AppInfo.isTesting); BaseFlavorBlob marks the base flavour, which is built without the
 * flavour blobs and analytics (AppInfo.isAnalyticsEnabled is its negation).
 */
const val TestOnly = false

const val BaseFlavorBlob = false

package dk.meldenia.coopplus.storefinder

/**
 * What the store finder is opened for: a store's details, choosing a store, or self-scanning.
 */
enum class StoreFinderType {
    DETAIL,
    SELECTION,
    SELF_SCANNING
}

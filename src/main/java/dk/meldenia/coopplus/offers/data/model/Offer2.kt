package dk.meldenia.coopplus.offers.data.model

/**
 * Common interface for offers.
 */
interface Offer2

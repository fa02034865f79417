/*
 * Marker type for the filter objects placed in a StoreFilterModel's Filters list.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

sealed interface StoreFilter

/*
 * Holds the three app ids for the user; a null field means that id is not set.
 */
package dk.meldenia.coopplus.core.uuid

data class AppKeys(
    val split: String? = null,
    val aem: String? = null,
    val eventLog: String? = null
)

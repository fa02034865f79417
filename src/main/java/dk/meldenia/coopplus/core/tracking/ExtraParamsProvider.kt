/*
 * Supplies key-value pairs that TrackingManager merges over its defaults into every event and page
 * call.
 */
package dk.meldenia.coopplus.core.tracking

interface ExtraParamsProvider {
    val extraParams: Map<String, String>
}

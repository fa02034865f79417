/*
 * Search kinds, each carrying the lowercase label kept in its type field.
 */
package dk.meldenia.coopplus.coopfood

enum class SearchType constructor(val type: String) {
    TEXT("text"),
    RECENTLY_SEARCHED("recently searched"),
    PREDICTED("predicted");
}

/*
 * Describes one tracked page: id forms the page_name path, title is the Adobe state name, and
 * replacementPath and viewPagerSiblings control how the history changes.
 */
package dk.meldenia.coopplus.core.tracking

data class TrackingPage(
    val id: String,
    val title: String,
    val category: String? = null,
    val subCategory: String? = null,
    val type: String? = null,
    val replacementPath: List<TrackingPage>? = null,
    val viewPagerSiblings: (() -> List<TrackingPage>)? = null
)

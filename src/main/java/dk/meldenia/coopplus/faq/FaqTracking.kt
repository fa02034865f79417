package dk.meldenia.coopplus.faq

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * All three pages share one category, so only pageId tells them apart.
 */
object FaqTracking {
    val listTracking = TrackingPage(
        pageId = "faq-list",
        pageCategory = "Hjælp"
    )
    val categoryTracking = TrackingPage(
        pageId = "faq-category",
        pageCategory = "Hjælp"
    )
    val postTracking = TrackingPage(
        pageId = "faq-post",
        pageCategory = "Hjælp"
    )
}

/*
 * Holds the tracking pages reported by the FAQ screens; all three share one category and an empty
 * title and differ only in id.
 */
package dk.meldenia.coopplus.faq

import dk.meldenia.coopplus.core.tracking.TrackingPage

object FaqTracking {
    val listTracking = TrackingPage(
        id = "faq-list",
        title = "",
        category = "Hjælp"
    )
    val categoryTracking = TrackingPage(
        id = "faq-category",
        title = "",
        category = "Hjælp"
    )
    val postTracking = TrackingPage(
        id = "faq-post",
        title = "",
        category = "Hjælp"
    )
}

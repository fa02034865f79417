package dk.meldenia.coopplus.core.utils.extensions

import dk.meldenia.coopplus.core.prefs.StorePreferences
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

private val appReviewDelay = TimeUnit.DAYS.toMillis(1)

fun StorePreferences.scheduleAppReview() {
    // Returning early keeps repeated calls from pushing the planned time further out.
    if (isAppRatingAsked || isAppRatingPlanned) return

    isAppRatingPlanned = true
    appReviewTimestamp = Instant.now().plusMillis(appReviewDelay)
}

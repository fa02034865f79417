/*
 * Plans a single app review prompt one day ahead by saving a planned flag and a due time in the
 * store preferences.
 */
package dk.meldenia.coopplus.core.utils.extensions

import dk.meldenia.coopplus.core.prefs.StorePreferences
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

private val appReviewDelay = TimeUnit.DAYS.toMillis(1)

fun StorePreferences.scheduleAppReview() {
    // Returns early so a review that was already asked or planned keeps its original timestamp.
    if (isAppRatingAsked() || isAppRatingPlanned()) return

    setAppRatingPlanned(true)
    setAppReviewTimestamp(Instant.now().plusMillis(appReviewDelay))
}

/**
 * The same, with the preferences passed in.
 */
@JvmName("scheduleAppReviewOf")
fun scheduleAppReview(preferences: StorePreferences) = preferences.scheduleAppReview()

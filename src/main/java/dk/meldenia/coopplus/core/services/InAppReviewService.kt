/*
 * Asks Google Play for an in-app review once Play services pass their availability check. It
 * requests review info for the current activity, then launches the review flow.
 */
package dk.meldenia.coopplus.core.services

import com.google.android.play.core.review.ReviewManagerFactory
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import io.reactivex.Completable

class InAppReviewService(private val activityEngine: ActivityTracker, private val googlePlayServicesChecker: GooglePlayServicesChecker) {

    fun requestReview(): Completable = googlePlayServicesChecker
        .checkAvailability()
        .andThen(Completable.create { emitter ->
            val activity = activityEngine.currentActivity ?: return@create emitter.onError(IllegalStateException("Current activity is null"))

            val manager = ReviewManagerFactory.create(activity.applicationContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                when {
                    task.isSuccessful -> {
                        val reviewInfo = task.result

                        // Completes whatever the launch outcome, so completion does not show that
                        // a review was given.
                        manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                            emitter.onComplete()
                        }
                    }

                    else -> emitter.onError(Exception("Google Play In-App Review API request failed."))
                }
            }
        })
}

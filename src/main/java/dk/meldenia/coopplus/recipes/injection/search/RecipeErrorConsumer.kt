/*
 * Writes the errors it receives to the Timber error log and does nothing else. It is used as an Rx
 * error handler.
 */
package dk.meldenia.coopplus.recipes.injection.search

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from recipe queries.
 */
internal class RecipeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Failed to get recipes by searching")
    }

    companion object {
        /**
         * One instance is shared by every subscriber.
         */
        val instance = RecipeErrorConsumer()
    }
}

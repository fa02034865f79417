package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.recipes.model.RecipeModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * EmptyOn404Handler
 * Convert 404 throwables to empty recipe lists
 */
class EmptyOn404Handler private constructor() : Function<Throwable, Single<List<RecipeModel>>> {

    // Create static instance
    companion object {
        /**
         * Holds no state, so one shared instance serves every subscription.
         */
        val instance = EmptyOn404Handler()
    }

    override fun apply(throwable: Throwable): Single<List<RecipeModel>> {
        // Only an ApiException with status 404 becomes an empty list. Any other throwable,
        // including other status codes, is rethrown and fails the stream.
        if (throwable !is ApiException || throwable.statusCode != 404) {
            // Unhandled throwable, throw
            throw throwable
        } else {
            // Empty recipe list
            return Single.just(emptyList())
        }
    }
}

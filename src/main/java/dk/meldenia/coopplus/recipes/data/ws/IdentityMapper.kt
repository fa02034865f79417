package dk.meldenia.coopplus.recipes.data.ws

import io.reactivex.functions.Function

/**
 * IdentityMapper
 * Maps input directly to output
 */
class IdentityMapper<T : Any> : Function<T, T> {

    /**
     * Returns the same instance unchanged, with no copy or conversion.
     */
    override fun apply(t: T): T = t
}

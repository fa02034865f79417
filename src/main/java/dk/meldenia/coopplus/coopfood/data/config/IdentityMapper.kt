/*
 * Rx Function that returns its input unchanged, used as a pass-through map step.
 */
package dk.meldenia.coopplus.coopfood.data.config

import io.reactivex.functions.Function

internal class IdentityMapper<T : Any> : Function<T, T> {

    override fun apply(value: T): T = value
}

/*
 * Concatenates two lists into a new one, keeping the first list's items first.
 */
package dk.meldenia.coopplus.offers.data.core

import io.reactivex.functions.BiFunction

class ListConcatCombiner : BiFunction<Any, Any, Any> {
    /**
     * Both arguments must be Lists, or the cast throws ClassCastException.
     */
    override fun apply(partOne: Any, partTwo: Any): Any = partOne as List<*> + partTwo as List<*>
}

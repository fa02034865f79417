/*
 * Both helpers delegate to Optional.fromNullable, giving absent for null and present otherwise.
 */
package dk.meldenia.coopplus.core.optional

object Optionals {

    fun <T : Any> fromNullable(nullableReference: T?): Optional<T> {
        return Optional.fromNullable(nullableReference)
    }
}

fun <T : Any> T?.toOptional(): Optional<T> = Optional.fromNullable(this)

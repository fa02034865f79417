package dk.meldenia.coopplus.core.converter

/**
 * Converter interface for converting between objects.
 */
interface TwoWayConverter<To, From> {

    /**
     * Converts a [From] object into a [To] object.
     */
    fun mapTo(from: From): To

    /**
     * Converts a [To] object back into a [From] object.
     */
    fun mapFrom(to: To): From

    /**
     * Maps element by element and keeps the order; an empty list gives an empty list.
     */
    fun mapFrom(items: List<To>): List<From> = items.map { mapFrom(it) }

    fun mapTo(items: List<From>): List<To> = items.map { mapTo(it) }
}

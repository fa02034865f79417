package dk.meldenia.coopplus.core.optional

import java.io.Serializable

abstract class Optional<T : Any> : Serializable {
    /**
     * Returns the contained instance, which must be present.
     */
    abstract fun get(): T

    /** Returns `true` if this optional holds an instance. */
    abstract val isPresent: Boolean

    /** Returns the contained instance, or null when absent. */
    abstract val reference: T?

    fun orNull(): T? = reference

    /** Destructures to the contained instance, or null when absent. */
    operator fun component1(): T? = reference

    companion object Factory {
        /**
         * Maps null to absent() and anything else to Present.
         */
        fun <T : Any> fromNullable(nullableReference: T?): Optional<T> {
            return if (nullableReference == null) absent() else Present(nullableReference)
        }

        fun <T : Any> absent(): Optional<T> {
            return Absent.instance.withType()
        }

        fun <T : Any> empty(): Optional<T> = absent()

        fun <T : Any> ofNullable(nullableReference: T?): Optional<T> = fromNullable(nullableReference)

        /**
         * The parameter type rules out null, so this always yields Present.
         */
        fun <T : Any> of(reference: T): Optional<T> {
            return Present(reference)
        }
    }
}

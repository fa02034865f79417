/*
 * Holds a non-null value for Optional, with isPresent true and get and reference both returning
 * that value; two instances are equal when their references are equal.
 */
package dk.meldenia.coopplus.core.optional

import android.annotation.SuppressLint

@SuppressLint("CheckResult")
internal class Present<T : Any>(override val reference: T) : Optional<T>() {
    private val present: Boolean = true

    override fun get() = reference

    override val isPresent get() = present

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other is Present<*>) {
            val other = other as Present<*>?
            return reference == other!!.reference
        }
        return false
    }

    /**
     * Equal references give equal hash codes, which keeps this consistent with equals.
     */
    override fun hashCode() = 0x598df91c + reference.hashCode()

    override fun toString() = "Optional.of($reference)"
}

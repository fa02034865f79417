/*
 * A runtime exception for a missing item; its message and toString both include the given id.
 */
package dk.meldenia.coopplus.core.error.exception

import dk.meldenia.coopplus.core.util.ObjectHelper

class DataNotFoundException(
    id: Any
) : RuntimeException("Item with id $id not found.") {

    /**
     * Stores the id as text, converted once at construction.
     */
    private val idText = id.toString()

    override fun toString(): String {
        return ObjectHelper.toStringHelper(this).apply {
            addValue("message", localizedMessage)
            addValue("id", idText)
        }.toString()
    }
}

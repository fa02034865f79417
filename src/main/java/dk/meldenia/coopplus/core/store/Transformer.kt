package dk.meldenia.coopplus.core.store

/**
 * Interface for a class that can "convert" a string to another string
 */
interface Transformer {
    /**
     * Input and result are both non-null. The mapping itself is up to each implementation.
     */
    fun transform(input: String): String
}

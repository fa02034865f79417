package dk.meldenia.coopplus.gifts.data

/**
 * Implementations are called like a function, as condition(), through the invoke operator.
 */
interface Condition {

    /**
     * Check whether, this condition is satisfied
     *
     * @return true if condition is satisfied
     */
    operator fun invoke(): Boolean
}

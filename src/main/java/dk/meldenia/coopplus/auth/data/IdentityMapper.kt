/*
 * Returns its input unchanged as a pass-through map step; R is unused.
 */
package dk.meldenia.coopplus.auth.data

class IdentityMapper<T : Any, R> : io.reactivex.functions.Function<T, T> {
    override fun apply(t: T): T {
        return t
    }
}

/*
 * Returns its argument unchanged, for use where a function value is needed.
 */
package dk.meldenia.coopplus.core.utils.extensions

fun <T> identity(x: T): T = x

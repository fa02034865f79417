/*
 * Tests whether a string, ignoring spaces and case, contains coop365.
 */
package dk.meldenia.coopplus.core.store

import java.util.Locale

fun String.isCoop365Chain() = replace(" ", "").lowercase(Locale.getDefault()).contains("coop365")

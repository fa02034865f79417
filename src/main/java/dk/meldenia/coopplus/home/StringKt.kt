/*
 * Turns each escaped two-character sequence of a backslash and an n into a real line break.
 */
package dk.meldenia.coopplus.home

fun String.parseNewLines() = this.replace("\\n", "\n")

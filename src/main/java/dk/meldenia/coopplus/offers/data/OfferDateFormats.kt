/*
 * Exposes one shared formatter for full weekday, day number and abbreviated month.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.utils.DateFormats

@Suppress("SpellCheckingInspection")
val dateFormatter = DateFormats.buildFormatter("EEEE d. MMM")

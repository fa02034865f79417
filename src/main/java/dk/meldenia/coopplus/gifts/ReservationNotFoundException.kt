/*
 * A singleton IllegalStateException, so every throw shares one instance and its stack trace.
 */
package dk.meldenia.coopplus.gifts

object ReservationNotFoundException : IllegalStateException()

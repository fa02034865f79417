/*
 * Defines a single shared RuntimeException instance with no message.
 */
package dk.meldenia.coopplus.offers.data

object OfferActivationException : RuntimeException()

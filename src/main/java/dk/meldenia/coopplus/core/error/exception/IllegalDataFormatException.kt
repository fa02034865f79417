/*
 * An Exception that only carries a message about badly formatted data.
 */
package dk.meldenia.coopplus.core.error.exception

class IllegalDataFormatException(
    message: String
) : Exception(message)

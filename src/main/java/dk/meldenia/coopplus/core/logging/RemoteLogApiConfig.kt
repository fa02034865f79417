/*
 * Holds the path string the logging module supplies for remote logs.
 */
package dk.meldenia.coopplus.core.logging

data class RemoteLogApiConfig(val encodedPath: String)

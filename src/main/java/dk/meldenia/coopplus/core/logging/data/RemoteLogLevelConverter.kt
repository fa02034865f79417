/*
 * Converts nullable RemoteLog.Level values for storage through the shared enum converter.
 */
package dk.meldenia.coopplus.core.logging.data

import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter
import dk.meldenia.coopplus.core.logging.RemoteLog

class RemoteLogLevelConverter : NullableEnumConverter<RemoteLog.Level>(enumType = RemoteLog.Level::class.java)

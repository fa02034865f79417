/*
 * Room type converter for nullable RetailGroup columns, built on the shared nullable enum
 * converter.
 */
package dk.meldenia.coopplus.newsfeed.data

import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter
import dk.meldenia.coopplus.core.store.RetailGroup

class RetailGroupConverter : NullableEnumConverter<RetailGroup>(RetailGroup::class.java)

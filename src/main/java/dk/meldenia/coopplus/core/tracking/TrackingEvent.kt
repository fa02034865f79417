/*
 * Names a tracked action; eventName is passed to the tracking services as is.
 */
package dk.meldenia.coopplus.core.tracking

data class TrackingEvent(val eventName: String)

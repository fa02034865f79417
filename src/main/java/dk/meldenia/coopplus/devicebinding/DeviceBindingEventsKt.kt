/*
 * Factory functions for the device binding analytics events. Each returns a new TrackingEvent
 * whose name marks one stage of the flow: prompt shown, started, succeeded, failed or cancelled.
 */
package dk.meldenia.coopplus.devicebinding

import dk.meldenia.coopplus.core.tracking.TrackingEvent

internal fun promptShownEvent() = TrackingEvent("Device Binding: Prompt Shown")

internal fun flowStartedEvent() = TrackingEvent("Device Binding: Flow Started")

internal fun successfulEvent() = TrackingEvent("Device Binding: Successful")

internal fun failedEvent() = TrackingEvent("Device Binding: Failed")

internal fun cancelledEvent() = TrackingEvent("Device Binding: Cancelled")

/*
 * Holds the TrackingEvent constants that Prime code passes to the tracking manager, and exposes
 * each one through a public getter that reads a field of a private nested object.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.tracking.TrackingEvent

/**
 * Every getter returns the single instance stored in Fields, so repeated reads of one event give
 * the same object.
 */
object PrimeTrackingEvents {

    val wizardStep1Completed: TrackingEvent
        get() = Fields.wizardStep1Completed

    val wizardStep2Completed: TrackingEvent
        get() = Fields.wizardStep2Completed

    val wizardStep3Completed: TrackingEvent
        get() = Fields.wizardStep3Completed

    val wizardStep4Completed: TrackingEvent
        get() = Fields.wizardStep4Completed

    val subscriptionChanged: TrackingEvent
        get() = Fields.subscriptionChanged

    val subscriptionCreated: TrackingEvent
        get() = Fields.subscriptionCreated

    val subscriptionInitiated: TrackingEvent
        get() = Fields.subscriptionInitiated

    val subscriptionCancelationRequested: TrackingEvent
        get() = Fields.subscriptionCancelationRequested

    val subscriptionUncanceled: TrackingEvent
        get() = Fields.subscriptionUncanceled

    val manualTopUpCompleted: TrackingEvent
        get() = Fields.manualTopUpCompleted

    val freeCreditGiven: TrackingEvent
        get() = Fields.freeCreditGiven

    val freeCreditPaidBackEarly: TrackingEvent
        get() = Fields.freeCreditPaidBackEarly

    /**
     * Kotlin initialises this object on first access, so all twelve events are created together
     * the first time any getter is read.
     */
    private object Fields {
        /**
         * Wizard step events use hyphenated lowercase strings, unlike the "Prime: " strings below.
         */
        val wizardStep1Completed = TrackingEvent("top-up-wizard-step-1-completed")
        val wizardStep2Completed = TrackingEvent("top-up-wizard-step-2-completed")
        val wizardStep3Completed = TrackingEvent("top-up-wizard-step-3-completed")
        val wizardStep4Completed = TrackingEvent("top-up-wizard-step-4-completed")

        val subscriptionChanged = TrackingEvent("Prime: Subscription changed")
        val subscriptionCreated = TrackingEvent("Prime: Subscription created")
        val subscriptionInitiated = TrackingEvent("Prime: Subscription initiated")
        val subscriptionCancelationRequested = TrackingEvent("Prime: Subscription cancelation requested")
        val subscriptionUncanceled = TrackingEvent("Prime: Subscription uncanceled")

        /**
         * These three are the events sent by the credit and manual top-up functions in
         * PrimeTracking.
         */
        val manualTopUpCompleted = TrackingEvent("Prime: Manual top up completed")
        val freeCreditGiven = TrackingEvent("Prime: Free credit given")
        val freeCreditPaidBackEarly = TrackingEvent("Prime: Free credit paid back early")
    }
}

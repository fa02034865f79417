/*
 * Extension functions on TrackingManager that send Prime subscription, credit and top-up events,
 * all through trackEventWithParams with string-only parameter maps and with events taken from
 * PrimeTrackingEvents. The subscription functions share one parameter shape: an onboarding flag, a
 * truncated food account type and a benefit list flattened by benefitsAsTrackingParam.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.services.CoreTimeZones
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.prime.data.PrimeBenefit

/**
 * Sorts by sortOrder (stably, so ties keep list order), lowercases each short title with the app
 * locale and joins them with bare commas; benefits with sort orders 2 "Kaffe" and 1 "Brød" give
 * "brød,kaffe", and an empty list gives an empty string.
 */
fun List<PrimeBenefit>.benefitsAsTrackingParam(): String =
    this
        .sortedBy { it.sortOrder }
        .joinToString(",") { it.formattedShortTitle.lowercase(CoreTimeZones.localeProvider.appLocale) }

fun TrackingManager.trackCreditGiven(amount: Int) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.freeCreditGiven,
        params = mapOf(
            "coop.creditGiven" to amount.toString()
        )
    )
}

/**
 * Reuses the coop.creditGiven key, so the event alone tells repayments apart from grants.
 */
fun TrackingManager.trackCreditRepay(amount: Int) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.freeCreditPaidBackEarly,
        params = mapOf(
            "coop.creditGiven" to amount.toString()
        )
    )
}

fun TrackingManager.trackManualTopUpCompleted(amount: Int) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.manualTopUpCompleted,
        params = mapOf(
            "coop.manualTopUpAmount" to amount.toString()
        )
    )
}

/**
 * Sends fixed values under the same three keys as the other subscription events, since a
 * cancellation has no account type or benefits to report.
 */
fun TrackingManager.trackSubscriptionCanceled() {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.subscriptionCancelationRequested,
        params = mapOf(
            "coop.onboarding" to "false",
            "coop.selectedFoodAccountType" to "0",
            "coop.selectedBenefits" to "",
        )
    )
}

/**
 * toInt truncates toward zero, so a foodAccountType of 250.9f is sent as "250".
 */
fun TrackingManager.trackSubscriptionChanged(foodAccountType: Float, benefits: List<PrimeBenefit>) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.subscriptionChanged,
        params = mapOf(
            "coop.onboarding" to "false",
            "coop.selectedFoodAccountType" to "${foodAccountType.toInt()}",
            "coop.selectedBenefits" to benefits.benefitsAsTrackingParam(),
        )
    )
}

fun TrackingManager.trackSubscriptionCreated(onboarding: Boolean, foodAccountType: Float, benefits: List<PrimeBenefit>) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.subscriptionCreated,
        params = mapOf(
            "coop.onboarding" to "$onboarding",
            "coop.selectedFoodAccountType" to "${foodAccountType.toInt()}",
            "coop.selectedBenefits" to benefits.benefitsAsTrackingParam(),
        )
    )
}

fun TrackingManager.trackSubscriptionInitiated(onboarding: Boolean, foodAccountType: Float, benefits: List<PrimeBenefit>) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.subscriptionInitiated,
        params = mapOf(
            "coop.onboarding" to "$onboarding",
            "coop.selectedFoodAccountType" to "${foodAccountType.toInt()}",
            "coop.selectedBenefits" to benefits.benefitsAsTrackingParam(),
        )
    )
}

/**
 * A renewal is reported under the subscriptionUncanceled event.
 */
fun TrackingManager.trackSubscriptionRenewed(foodAccountType: Float, benefits: List<PrimeBenefit>) {
    this.trackEventWithParams(
        event = PrimeTrackingEvents.subscriptionUncanceled,
        params = mapOf(
            "coop.onboarding" to "false",
            "coop.selectedFoodAccountType" to "${foodAccountType.toInt()}",
            "coop.selectedBenefits" to benefits.benefitsAsTrackingParam(),
        )
    )
}

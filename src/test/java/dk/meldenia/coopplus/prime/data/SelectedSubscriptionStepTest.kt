/*
 * Checks which Prime benefits a SelectedSubscriptionStep offers at a given amount. Benefits are
 * parsed from JSON through the app's own Gson setup, so they are built as service answers would
 * be. Each assertion compares the ids of availableBenefits.
 */
package dk.meldenia.coopplus.prime.data

import dk.meldenia.coopplus.core.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test

// PR-2: a Prime benefit can be chosen only from the subscription step of its minimum amount.
class SelectedSubscriptionStepTest {

    private val gson = AppModule().run { provideGson(provideTypeAdapters(), provideDeserializers()) }

    // As the prime service answers a benefit.
    private fun benefit(id: String, minAllowedAmount: Float?) = gson.fromJson(
        """{"id":"$id","title":"","name":"","shortTitle":"","description":"","iconUrl":"","headerUrl":"",
            "sortOrder":0,"isPreview":false,"minAllowedAmount":${minAllowedAmount ?: "null"}}""",
        PrimeBenefit::class.java
    )

    @Test
    fun `benefits are available from their minimum amount, a benefit without one never`() {
        val benefits = listOf(benefit("cheap", 49f), benefit("dear", 99f), benefit("none", null))

        // At 98.5 only cheap (49) qualifies, and at exactly 99 dear is included too, so the
        // minimum is inclusive. The benefit with a null minimum is left out at both amounts.
        assertEquals(listOf("cheap"), SelectedSubscriptionStep(98.5f, benefits).availableBenefits.map { it.id })
        assertEquals(listOf("cheap", "dear"), SelectedSubscriptionStep(99f, benefits).availableBenefits.map { it.id })
        // EMPTY with these benefits copied in offers none of them.
        assertEquals(emptyList<String>(), SelectedSubscriptionStep.EMPTY.copy(benefits = benefits).availableBenefits.map { it.id })
    }
}

/*
 * Checks that OfferComparator puts active stamp cards before inactive ones and, among active
 * cards, the fuller card first. The card helper varies only the active flag and the stamp counts
 * between offers, so only those can decide the order.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime

// OFF-8: stamp-card offers are listed active cards first, then by how far their card is filled.
class OfferComparatorTest {

    /**
     * The id fills both of the first two arguments, and every card gets the same start and end
     * times. Only active, collected and required therefore differ between the cards.
     */
    private fun card(id: String, active: Boolean, collected: Int, required: Int) = StampCardOffer(
        id, id, "", "", "", active, collected, required, 0, 1, emptyList(), emptyList(),
        LocalDateTime.of(2020, 1, 1, 0, 0), LocalDateTime.of(2030, 1, 1, 0, 0)
    )

    @Test
    fun `active cards come first, then the fuller card, a card needing no stamps counting its stamps whole`() {
        val cards = listOf(
            card("inactive-full", false, 9, 10),
            card("active-half", true, 5, 10),
            card("active-none-required", true, 2, 0),
            card("active-almost", true, 9, 10)
        )

        // The card needing no stamps (2 of 0) leads, then 9 of 10, then 5 of 10. The inactive 9 of
        // 10 comes last, although it is as full as the second card.
        assertEquals(
            listOf("active-none-required", "active-almost", "active-half", "inactive-full"),
            cards.sortedWith(OfferComparator).map { it.id }
        )
    }
}

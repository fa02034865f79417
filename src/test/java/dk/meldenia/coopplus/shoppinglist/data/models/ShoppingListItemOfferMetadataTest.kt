package dk.meldenia.coopplus.shoppinglist.data.models

import dk.meldenia.coopplus.AppStart
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.threeten.bp.LocalDate

// SL-3: an item linked to an offer is flagged once the offer has expired (ShoppingListEditViewModel).
// Dates are read with the locale CoopApp hands the core component at start.
class ShoppingListItemOfferMetadataTest : AppStart() {

    @Before
    fun startApp() {
        app
    }

    private fun offerExpiring(day: LocalDate) =
        ShoppingListItemOfferMetadata("o-1", null, "Kvickly", "2020-01-01 00:00:00", "$day 23:59:59")

    @Test
    fun `an offer stays valid through its expiry day`() {
        assertTrue(offerExpiring(LocalDate.now()).isValid())
        assertTrue(offerExpiring(LocalDate.now().plusDays(1)).isValid())
    }

    @Test
    fun `an offer that expired yesterday is no longer valid`() {
        assertFalse(offerExpiring(LocalDate.now().minusDays(1)).isValid())
    }
}

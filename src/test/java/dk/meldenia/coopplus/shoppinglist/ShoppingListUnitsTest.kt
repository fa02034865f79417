package dk.meldenia.coopplus.shoppinglist

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

// SL-2: free text "amount unit item" is split by quantityRegex and read with these conversions.
// Amounts are read with the locale CoopApp hands the core component at start.
class ShoppingListUnitsTest : AppStart() {

    @Before
    fun startApp() {
        app
    }

    private fun split(text: String) = quantityRegex.find(text)!!.groupValues.drop(1)

    @Test
    fun `amount and unit are split off the item text`() {
        assertEquals(listOf("2", "kg", "mel"), split("2 kg mel"))
        assertEquals(listOf("1,5", "L", "mælk"), split("1,5 L mælk"))
        assertEquals(listOf("", "", "æbler"), split("æbler"))
        assertEquals(ShoppingListUnitType.KG, "Kilo".formatToUnitType())
        assertEquals(1.5f, "1,5".formatToQuantity())
    }

    @Test
    fun `a unit without a type and an unreadable amount fall back`() {
        assertNull("spsk".formatToUnitType())
        assertEquals(1f, "".formatToQuantity())
        assertNull(0f.toQuantityOrNull())
    }
}

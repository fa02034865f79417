/*
 * Checks MemberCard.formatBarcode: an active card with a 13-digit number prints it grouped as 1, 6
 * and 6 digits joined by two spaces, and a blocked card or a 12-digit number prints an empty
 * string.
 */
package dk.meldenia.coopplus.membercard

import dk.meldenia.coopplus.profile.data.MemberCard
import org.junit.Assert.assertEquals
import org.junit.Test

// MC-1: the number printed under the member card's barcode.
class BarcodeFormattingTest {

    @Test
    fun `an active 13-digit card is grouped 1-6-6, any other card shows nothing`() {
        // "5701234567899" splits into "5", "701234" and "567899".
        assertEquals("5  701234  567899", MemberCard(1, "5701234567899", MemberCard.Status.ACTIVE).formatBarcode())
        assertEquals("", MemberCard(1, "5701234567899", MemberCard.Status.BLOCKED).formatBarcode())
        assertEquals("", MemberCard(1, "570123456789", MemberCard.Status.ACTIVE).formatBarcode())
    }
}

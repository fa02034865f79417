package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import dk.meldenia.coopplus.gifts.data.voucher.VoucherType
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

// Issue 15: gifts and vouchers (GIFT-1), from the program's start.
class GiftsJobsTest : AppStart() {

    private fun voucher(id: Long, value: Float, status: VoucherStatus) = Voucher(id, "Weekendbonus", null, null, null, null,
        VoucherType.FIXED, value, null, null, Instant.now().minus(1, ChronoUnit.DAYS), Instant.now().plus(9, ChronoUnit.DAYS),
        status, null, null, emptyList(), emptyList())

    @Test
    fun `GIFT-1 the member's vouchers are listed`() {
        backend.vouchers.addVoucher(1234567, voucher(7, 25f, VoucherStatus.OPENED))
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")

        waitForText("25 kr.")
    }
}

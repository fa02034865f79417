package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.ui.SwitchTextView
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import dk.meldenia.coopplus.gifts.data.voucher.VoucherType
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsFragment
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

// Issue 15: gifts and vouchers (GIFT-1, GIFT-5), from the program's start.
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

    @Test
    fun `GIFT-5 activating a voucher while another is active asks first, then switches them`() {
        backend.vouchers.addVoucher(1234567, voucher(7, 25f, VoucherStatus.ACTIVATED))
        backend.vouchers.addVoucher(1234567, voucher(8, 40f, VoucherStatus.OPENED))
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")
        waitForText("40 kr.")
        click("40 kr.")
        val switch = views(waitForFragment<VoucherDetailsFragment>().requireView()).filterIsInstance<SwitchTextView>().first()
        waitUntil("the activation switch") { switch.binding.toggle.isShown }
        click(switch.binding.toggle)
        waitForText(string(R.string.voucher_activation_error_title))
        click(string(R.string.button_yes))

        waitUntil("the other voucher active on the server") {
            backend.vouchers.vouchers[1234567]!!.map { it.id to it.status } == listOf(7L to VoucherStatus.OPENED, 8L to VoucherStatus.ACTIVATED)
        }
    }
}

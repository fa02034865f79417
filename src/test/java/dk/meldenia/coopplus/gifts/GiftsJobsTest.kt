/*
 * Runs the gifts, game and voucher flows from the app's start. Each test seeds the stubbed backend
 * for member 1234567, signs in, reaches a screen through a link, a home blob or a list, and taps
 * as a user would. It then waits until the screen or the backend's records show the outcome.
 * voucher and reward build models valid around the current time, openReward reaches a reward
 * through the rewards tab, and tapBlob waits for a blob to be visible before touching it.
 */
package dk.meldenia.coopplus.gifts

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.core.ui.SwitchTextView
import dk.meldenia.coopplus.gifts.data.reward.Ticket
import dk.meldenia.coopplus.gifts.data.reward.TriggerInfo
import dk.meldenia.coopplus.gifts.data.reward.WebGameCampaign
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import dk.meldenia.coopplus.gifts.data.voucher.VoucherType
import dk.meldenia.coopplus.gifts.game.web.GameWebFragment
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragment
import dk.meldenia.coopplus.gifts.overview.features.VouchersFragment
import dk.meldenia.coopplus.gifts.reward.RewardDetailsFragment
import dk.meldenia.coopplus.gifts.selector.GiftSelectorFragment
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapFragment
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsFragment
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

// Gifts, games and vouchers (GIFT-1 x2, GIFT-2, GIFT-3, GIFT-4 x2, GIFT-5 x2, GIFT-6), from the program's start.
class GiftsJobsTest : AppStart() {

    /**
     * A fixed-value voucher titled Weekendbonus, valid from a day before the test runs to nine
     * days after, so it is always current; with value 25f the list shows 25 kr.
     */
    private fun voucher(id: Long, value: Float, status: VoucherStatus) = Voucher(id, "Weekendbonus", null, null, null, null,
        VoucherType.FIXED, value, null, null, Instant.now().minus(1, ChronoUnit.DAYS), Instant.now().plus(9, ChronoUnit.DAYS),
        status, null, null, emptyList(), emptyList())

    /**
     * A REWARD offer valid over the same span; its id is what a picked prize is recorded under as
     * activityId on the backend.
     */
    private fun reward(id: String, title: String, description: String? = null) = Offer(id, "o-$id", null, title, description, null, null,
        null, null, null, null, OfferType.REWARD, false, false, false, LocalDateTime.now().minusDays(1), LocalDateTime.now().plusDays(9),
        null, null, null)

    /** Opens the gifts' rewards tab from its link and taps the reward titled [title]. */
    private fun openReward(title: String) {
        // Launches the app itself, so callers only sign in and seed the backend first.
        launch()
        openLink("coop://GiftsAndPresentsList")
        waitForText(string(R.string.rewards_overview_page_title))
        click(string(R.string.rewards_overview_page_title))
        waitForText(title)
        settle() // the voucher list scrolls 250 ms after it loads; a user taps later
        click(title)
    }

    /** Taps the home blob that shows [text], once it is on screen. */
    private fun tapBlob(text: String) {
        // blob and card are set inside the polling lambda, so after the wait they hold the blob
        // that passed and its visible rectangle.
        var blob: BlobView? = null
        val card = Rect()
        waitUntil("the blob \"$text\" on screen") {
            blob = views(screen.window.decorView).filterIsInstance<BlobView>()
                .firstOrNull { views(it).any { v -> v is TextView && v.text == text } }
            // The wait ends only when the blob's card is visible on screen, since the touch goes
            // to that rectangle's centre; a blob that is merely attached is not enough.
            blob?.findViewById<View>(R.id.blob_card)?.getGlobalVisibleRect(card) == true
        }
        // A down and then an up at the card's centre, sent to the blob itself, make a tap through
        // the blob's own touch handling.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            blob!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, card.exactCenterX(), card.exactCenterY(), 0))
        }
    }

    @Test
    fun `GIFT-1 the member's vouchers are listed`() {
        // An OPENED voucher worth 25 is listed as 25 kr.
        backend.vouchers.addVoucher(1234567, voucher(7, 25f, VoucherStatus.OPENED))
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")

        waitForText("25 kr.")
    }

    @Test
    fun `GIFT-1 the gifts overview link opens on the rewards tab`() {
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")
        // The link alone must put the pager on the rewards page; the test compares the current
        // page's title.
        val pager = views(waitForFragment<GiftsOverviewFragment>().requireView()).filterIsInstance<ViewPager>().first()

        waitUntil("the rewards tab shown") { pager.adapter?.getPageTitle(pager.currentItem) == string(R.string.rewards_overview_page_title) }
    }

    @Test
    fun `GIFT-2 the member plays the campaign game from its blob and wins a ticket`() {
        backend.gifts.triggers[5] = TriggerInfo(5, true, false, true)
        // The game page lies under the stub backend's base URL, so the loaded URL can be matched
        // against it.
        val game = backend.baseUrl + "gifts/game"
        backend.gifts.campaigns += WebGameCampaign("Julespil", null, null, null, null, null, 1, 5, game)
        signIn()
        launch()
        tapBlob(string(R.string.gifts_scratch_blob_text))
        val web = views(waitForFragment<GameWebFragment>().requireView()).first { it is WebView } as WebView
        // The game URL carries win=true first in its query, so it is matched by prefix.
        waitUntil("the game page") { shadowOf(web).lastLoadedUrl?.startsWith("$game?win=true") == true }

        // The page's links finish the game.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "coop-game-finish:?isWin=true")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "coop-game-done:")
        // After the win-reporting finish link and then the done link, exactly one ticket must be
        // recorded for the member.
        waitUntil("the won ticket on the server") { backend.gifts.tickets[1234567].orEmpty().size == 1 }
    }

    @Test
    fun `GIFT-3 a won ticket's reward opens its prize selector and the second prize is picked`() {
        backend.gifts.prizes += listOf(reward("a-1", "Gratis kaffe"), reward("a-2", "Gratis kage"))
        // One ticket valid for thirty days; the pick below must spend it.
        backend.gifts.tickets[1234567] = mutableListOf(Ticket("t-1", LocalDateTime.now().toString(), LocalDateTime.now().plusDays(30).toString()))
        signIn()
        openReward("Vælg din gave")
        val details = waitForFragment<RewardDetailsFragment>().requireView()
        // Taps the clickable ImageView placed directly in the details' root view, which opens the
        // prize selector.
        click(views(details).filterIsInstance<ImageView>().first { it.parent === details && it.hasOnClickListeners() })
        val list = views(waitForFragment<GiftSelectorFragment>().requireView()).filterIsInstance<RecyclerView>().first()
        waitUntil("both prizes listed") { list.childCount == 2 }
        // Tapping the second row's only ImageView picks prize a-2.
        click(views(list.getChildAt(1)).filterIsInstance<ImageView>().single())

        // The pick must both spend the ticket and record a reward with activityId a-2.
        waitUntil("prize a-2 picked on the server") {
            backend.gifts.tickets[1234567].orEmpty().isEmpty() && backend.gifts.rewards[1234567].orEmpty().any { it["activityId"].asString == "a-2" }
        }
    }

    @Test
    fun `GIFT-3 a prize the server refuses to pick shows the error`() {
        backend.gifts.prizes += listOf(reward("a-1", "Gratis kaffe"), reward("a-2", "Gratis kage"))
        backend.gifts.tickets[1234567] = mutableListOf(Ticket("t-1", LocalDateTime.now().toString(), LocalDateTime.now().plusDays(30).toString()))
        signIn()
        openReward("Vælg din gave")
        val details = waitForFragment<RewardDetailsFragment>().requireView()
        click(views(details).filterIsInstance<ImageView>().first { it.parent === details && it.hasOnClickListeners() })
        val list = views(waitForFragment<GiftSelectorFragment>().requireView()).filterIsInstance<RecyclerView>().first()
        waitUntil("both prizes listed") { list.childCount == 2 }
        backend.gifts.tickets[1234567]!!.clear() // the ticket was spent elsewhere
        // The app still lists both prizes, so the pick is sent and the server refuses it.
        click(views(list.getChildAt(1)).filterIsInstance<ImageView>().single())

        waitForText(string(R.string.gifts_error_text))
    }

    @Test
    fun `GIFT-4 a won ticket's gift unwrapped from its home blob picks its prize`() {
        backend.gifts.prizes += reward("a-1", "Gratis kaffe", "En kop kaffe i caféen")
        backend.gifts.tickets[1234567] = mutableListOf(Ticket("t-1", LocalDateTime.now().toString(), LocalDateTime.now().plusDays(30).toString()))
        signIn()
        launch()
        tapBlob(string(R.string.gifts_unwrap_blob_title))
        val unwrap = waitForFragment<GiftUnwrapFragment>()
        waitForText("Gratis kaffe")
        // With the single prize's title shown, the primary button picks it.
        click(unwrap.binding.primaryButton)

        // single() also demands that exactly one reward was recorded.
        waitUntil("the prize picked on the server") {
            backend.gifts.tickets[1234567].orEmpty().isEmpty() && backend.gifts.rewards[1234567].orEmpty().single()["activityId"].asString == "a-1"
        }
    }

    @Test
    fun `GIFT-4 a wrapped voucher from the list is unwrapped and opened`() {
        // An ASSIGNED voucher is shown in the list by its retrieval reason, and tapping that text
        // opens it for unwrapping.
        backend.vouchers.addVoucher(1234567, voucher(9, 30f, VoucherStatus.ASSIGNED).copy(retrievalReason = "Tillykke med fødselsdagen"))
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")
        waitForText("Tillykke med fødselsdagen")
        settle() // the list scrolls to its voucher 250 ms after it loads; a user taps later
        click("Tillykke med fødselsdagen")

        waitForFragment<GiftUnwrapFragment>()
        // Opening the wrapped voucher changes its status on the server to OPENED.
        waitUntil("the voucher opened on the server") { backend.vouchers.vouchers[1234567]!!.single().status == VoucherStatus.OPENED }
    }

    @Test
    fun `GIFT-5 activating a voucher while another is active asks first, then switches them`() {
        // Voucher 7 is active and voucher 8 only opened, so activating 8 while 7 is active brings
        // up the confirmation dialog first.
        backend.vouchers.addVoucher(1234567, voucher(7, 25f, VoucherStatus.ACTIVATED))
        backend.vouchers.addVoucher(1234567, voucher(8, 40f, VoucherStatus.OPENED))
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")
        waitForText("40 kr.")
        click("40 kr.")
        val switch = views(waitForFragment<VoucherDetailsFragment>().requireView()).filterIsInstance<SwitchTextView>().first()
        // The toggle is awaited until shown, because a click before the details load would miss
        // it.
        waitUntil("the activation switch") { switch.binding.toggle.isShown }
        click(switch.binding.toggle)
        waitForText(string(R.string.voucher_activation_error_title))
        // Yes confirms the switch.
        click(string(R.string.button_yes))

        // In insertion order, 7 must end OPENED and 8 ACTIVATED, leaving one active voucher.
        waitUntil("the other voucher active on the server") {
            backend.vouchers.vouchers[1234567]!!.map { it.id to it.status } == listOf(7L to VoucherStatus.OPENED, 8L to VoucherStatus.ACTIVATED)
        }
    }

    @Test
    fun `GIFT-5 a voucher's switch in the list swaps the active voucher after asking`() {
        backend.vouchers.addVoucher(1234567, voucher(7, 25f, VoucherStatus.ACTIVATED))
        backend.vouchers.addVoucher(1234567, voucher(8, 40f, VoucherStatus.OPENED))
        signIn()
        launch()
        openLink("coop://GiftsAndPresentsList")
        waitForText("40 kr.")
        settle() // the list scrolls to its voucher 250 ms after it loads; a user taps later
        val list = views(waitForFragment<VouchersFragment>().requireView()).filterIsInstance<RecyclerView>().first()
        // The row is found among the attached children by its 40 kr. text, not by position.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { views(it).any { v -> v is TextView && v.text == "40 kr." } }
        // The toggle inside that row's SwitchTextView, not the details screen's, starts the same
        // switch.
        click(views(row).filterIsInstance<SwitchTextView>().first().binding.toggle)
        waitForText(string(R.string.voucher_activation_error_title))
        click(string(R.string.button_yes))

        waitUntil("the other voucher active on the server") {
            backend.vouchers.vouchers[1234567]!!.map { it.id to it.status } == listOf(7L to VoucherStatus.OPENED, 8L to VoucherStatus.ACTIVATED)
        }
    }

    @Test
    fun `GIFT-6 a reward opens its details`() {
        signIn()
        // A reward already held by the member; openReward then reaches its details from the
        // rewards tab.
        backend.gifts.addReward(1234567, reward("a-1", "Gratis kaffe", "En kop kaffe i caféen"))
        openReward("Gratis kaffe")

        waitForFragment<RewardDetailsFragment>()
        waitForText("Gratis kaffe")
    }
}

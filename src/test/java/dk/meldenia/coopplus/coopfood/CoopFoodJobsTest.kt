package dk.meldenia.coopplus.coopfood

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.coopfood.contact.ContactFragment
import dk.meldenia.coopplus.coopfood.data.basket.TimeSlot
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryItem
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.coopfood.main.FoodMainFragment
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import org.junit.Test
import org.threeten.bp.Instant

// Issue 12: online food shop (CF-1..14), from the program's start.
class CoopFoodJobsTest : AppStart() {

    private val shop get() = backend.coopFood

    /** Signs in with the food shop switched on (Split "food") and opens its tab. */
    private fun openShop(): FoodMainFragment {
        signIn()
        defineSplit("food", "on")
        launch()
        openTab(CoopDashboardTab.COOP_FOOD)
        return waitForFragment<FoodMainFragment>()
    }

    /** The row of a list on screen showing [name]. */
    private fun row(name: String): View {
        waitForText(name)
        return views(screen.window.decorView).filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { row -> views(row).any { it is TextView && it.text == name } }
    }

    /** A delivery slot tomorrow, reserved on the shop, so that products go straight into the basket. */
    private fun reserveSlot() {
        val start = Instant.now().plusSeconds(86_400)
        shop.timeSlot = TimeSlot(1, start, start.plusSeconds(7_200), start.minusSeconds(3_600), false, DeliveryType.HomeDelivery)
    }

    @Test
    fun `CF-1 the start page shows the basket the shop holds`() {
        shop.lines["1001"] = 2
        openShop()

        waitForText("37,90 kr.")
        waitForText("Categories")
    }

    @Test
    fun `CF-2 a searched product goes into the basket from the results`() {
        reserveSlot()
        signIn()
        defineSplit("food", "on")
        launch()
        openLink("coop://coopfood?page=search&searchterm=skyr")

        click(row("Skyr naturel"))

        waitUntil("the skyr in the shop's basket") { shop.lines["2002"] == 1 }
        check("Letmælk 1 l" !in texts())
    }

    @Test
    fun `CF-3 a category lists the products of its sub-categories`() {
        openShop()
        click("Categories")
        waitForText("Mejeri")
        click("Mejeri")

        waitForText("Letmælk 1 l")
        waitForText("Skyr naturel")
    }

    @Test
    fun `CF-6 my most purchased products are listed`() {
        shop.orderLines["order-1"] = mapOf("2002" to 3)
        openShop()
        click("Top 100")

        waitForText("Skyr naturel")
    }

    @Test
    fun `CF-12 a delivered order is put in the basket again`() {
        val day = Instant.now().minusSeconds(7 * 86_400)
        shop.orders.add(OrderHistoryItem("100001", "order-1", day, day.plusSeconds(7_200), day, DeliveryType.HomeDelivery, 45.9, "Coop Testby", 1, false))
        shop.orderLines["order-1"] = mapOf("2002" to 3)
        openShop()
        click("My purchases")

        waitForText("100001 - Coop Testby")
        click("Order again")

        waitUntil("the skyr in the shop's basket") { shop.lines["2002"] == 3 }
    }

    @Test
    fun `CF-14 customer service can be called`() {
        openShop()
        click("Customer support")

        // The phone row (the binding routes its click to onPhoneClicked).
        click(waitForFragment<ContactFragment>().binding.subtitleView)

        waitUntil("the dialer") { outside.any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:+4512345679" } }
    }
}

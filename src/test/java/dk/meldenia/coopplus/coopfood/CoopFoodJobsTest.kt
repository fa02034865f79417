/*
 * Walks the online food shop from app start on a phone-sized screen, against backend.coopFood. The
 * tests seed its lines, stock, slot, orders and vouchers beforehand and read them back as the
 * result. The helpers chain: reserveSlot puts a slot and zip code on the shop. search and openShop
 * sign in, switch the food flag on, launch and open a screen. openBilling and payOrder build on
 * these to reach checkout. Shop state must be seeded before the sign-in and launch inside those
 * helpers, and most checks poll the shop with waitUntil rather than reading it once.
 */
package dk.meldenia.coopplus.coopfood

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.PlayServicesStandIn
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.coopfood.basket.BasketFragment
import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragment
import dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment
import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragment
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment
import dk.meldenia.coopplus.coopfood.contact.ContactFragment
import dk.meldenia.coopplus.coopfood.data.basket.TimeSlot
import dk.meldenia.coopplus.coopfood.databinding.TimeslotBinding2
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryItem
import dk.meldenia.coopplus.coopfood.data.search.Hazard
import dk.meldenia.coopplus.coopfood.data.search.HazardTypes
import dk.meldenia.coopplus.coopfood.data.search.Nutrition
import dk.meldenia.coopplus.coopfood.data.search.UnitType
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.coopfood.data.timeslot.ProductChange
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotChanges
import dk.meldenia.coopplus.coopfood.data.timeslot.UnavailableProductState
import dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment
import dk.meldenia.coopplus.coopfood.main.FoodMainFragment
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragment
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragment
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragment
import dk.meldenia.coopplus.coopfood.products.listing.ProductAdapter
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragment
import dk.meldenia.coopplus.coopfood.ui.VoucherDialog
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

// Online food shop (CF-1..14), from the program's start; CORE-9, the review planned after a food order.
// At a phone's size, as the screens are drawn for a member (Robolectric's default screen is smaller).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class CoopFoodJobsTest : AppStart() {

    /**
     * A getter, so each read goes to the current test's backend.
     */
    private val shop get() = backend.coopFood

    /** Signs in with the food shop switched on (Split "food") and opens its tab. */
    private fun openShop(): FoodMainFragment {
        signIn()
        // Defined before launch, so the launched app starts with the shop on.
        defineSplit("food", "on")
        launch()
        openTab(CoopDashboardTab.COOP_FOOD)
        return waitForFragment<FoodMainFragment>()
    }

    /** Signs in with the food shop switched on and opens the search results for [term] through the shop's link. */
    private fun search(term: String) {
        signIn()
        defineSplit("food", "on")
        launch()
        // The term goes into the link as it is, unencoded.
        openLink("coop://coopfood?page=search&searchterm=$term")
    }

    /** The search results' toolbar (basket, time slot, address). */
    private fun toolbar() = waitForFragment<ProductSearchFragment>().binding.toolbar

    /** The member's profile holds name, address, e-mail and mobile number. */
    private fun giveContactDetails() = backend.profile.profile(1234567).apply {
        // Name, e-mail and mobile number on the profile; without e-mail and phone the billing step
        // reports missing information (CF-9).
        addProperty("firstName", "Mette"); addProperty("lastName", "Hansen"); addProperty("email", "mette@example.dk"); addProperty("mobilePhoneNumber", "12345678")
        // The address is a JSON object; its city "Aarhus C" and street "Butiksvej" are what the
        // billing and delivery tests look for.
        add("address", JsonParser.parseString("""{"streetName":"Butiksvej","houseNumber":"1","houseLetter":"","floor":"","floorPlacement":"","zipCode":8000,"city":"Aarhus C"}"""))
    }

    /** From a basket over the minimum with a slot reserved, the basket's checkout button opens the billing step. */
    private fun openBilling() {
        // The basket is seeded before the slot and the search, which signs in and launches.
        shop.lines["1001"] = 6
        reserveSlot()
        search("bananer")
        click(toolbar().container)
        click(waitForFragment<BasketFragment>().binding.primaryButton)
    }

    /** Taps the step's submit button once the form is valid. */
    private fun submit(step: View) {
        // A CheckBox is also a Button, so it is excluded; the first shown Button left is taken as
        // the submit.
        val button = views(step).first { it is Button && it !is CheckBox && it.isShown }
        waitUntil("the form valid") { button.isEnabled }
        click(button)
    }

    /** The row of a list on screen showing [name]. */
    private fun row(name: String): View {
        waitForText(name)
        // Only the rows a RecyclerView has laid out are searched, and a TextView must match name
        // exactly; first throws if no row does.
        return views(screen.window.decorView).filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { row -> views(row).any { it is TextView && it.text == name } }
    }

    /** A delivery slot tomorrow for 8000, reserved on the shop, so that products go straight into the basket. */
    private fun reserveSlot() {
        // Start is a day ahead (86 400 s); the other two instants are two hours after it and one
        // hour before it.
        val start = Instant.now().plusSeconds(86_400)
        shop.timeSlot = TimeSlot(1, start, start.plusSeconds(7_200), start.minusSeconds(3_600), false, DeliveryType.HomeDelivery)
        // 8000 is also the zip code chooseNoonSlot searches.
        shop.zipCode = 8000
    }

    @Test
    fun `CF-1 the start page shows the basket the shop holds`() {
        shop.lines["1001"] = 2
        openShop()

        // Two of product 1001 must show as this amount on the start page.
        waitForText("37,90 kr.")
        waitForText("Categories")
    }

    @Test
    fun `CF-2 a searched product goes into the basket from the results`() {
        reserveSlot()
        search("skyr")

        // With the slot reserved, one tap on the row must put one skyr on the shop.
        click(row("Skyr naturel"))

        waitUntil("the skyr in the shop's basket") { shop.lines["2002"] == 1 }
        // A search for skyr must not list the milk.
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
    fun `CF-3 popular offers list each product once after a product's details`() {
        signIn()
        defineSplit("food", "on")
        launch()
        openLink("coop://coopfood?page=offers")
        click("Popular offers")
        val tile = row("Letmælk 1 l")
        // The view holder is cast to reach the tile's image, which opens the details.
        click(((tile.parent as RecyclerView).getChildViewHolder(tile) as ProductAdapter.ProductItemViewHolder).itemBinding.imageView)
        waitForFragment<ProductDetailsFragment>()

        pressBack()

        waitForFragment<CategorySearchFragment>()
        waitForText("Letmælk 1 l")
        // After going back, the product's name must appear exactly once on screen.
        assertEquals(listOf("Letmælk 1 l"), texts().filter { it == "Letmælk 1 l" })
    }

    @Test
    fun `CF-4 a campaign lists its products`() {
        openShop()
        click("Inspiration")
        click(row("Ugens tilbud"))

        waitForText("Letmælk 1 l")
    }

    @Test
    fun `CF-6 my most purchased products are listed`() {
        // A past order with three of 2002 makes the skyr one of the most purchased.
        shop.orderLines["order-1"] = mapOf("2002" to 3)
        openShop()
        click("Top 100")

        waitForText("Skyr naturel")
    }

    @Test
    fun `CF-7 one more of a basket line`() {
        shop.lines["2002"] = 2
        reserveSlot()
        search("skyr")
        click(toolbar().container)
        waitForFragment<BasketFragment>()

        // The quantity opens into a stepper, whose plus adds one.
        click(views(row("Skyr naturel")).first { it is TextView && it.isClickable && it.text == "2" })
        click(row("Skyr naturel").findViewById<View>(R.id.quantity_add))

        waitUntil("three skyr in the shop's basket") { shop.lines["2002"] == 3 }
        waitForText("48,00 kr.")
    }

    @Test
    fun `CF-7 a basket line's stepper opens in the line, not in a new one`() {
        shop.lines["2002"] = 2
        reserveSlot()
        search("skyr")
        click(toolbar().container)
        waitForFragment<BasketFragment>()
        // The observer counts items removed from the basket's adapter from here on.
        var removed = 0
        (row("Skyr naturel").parent as RecyclerView).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += itemCount }
        })

        click(views(row("Skyr naturel")).first { it is TextView && it.isClickable && it.text == "2" })

        waitUntil("the stepper shown") { row("Skyr naturel").findViewById<View>(R.id.quantity_add).isShown }
        // No removal means the stepper replaced nothing: the line was updated in place.
        assertEquals(0, removed)
    }

    /** The basket's voucher button opens the voucher dialog, where [code] is typed and confirmed. */
    private fun enterVoucher(code: String): VoucherDialog {
        shop.lines["1001"] = 6
        reserveSlot()
        search("bananer")
        click(toolbar().container)
        val voucherButton = waitForFragment<BasketFragment>().binding.secondaryButton
        waitUntil("the voucher button") { voucherButton.isShown }
        click(voucherButton)
        // single() fails unless exactly one voucher dialog is showing.
        val dialog = dialogs().filterIsInstance<VoucherDialog>().single()
        dialog.binding.inputField.setText(code)
        waitUntil("the confirm button enabled") { dialog.binding.confirmButton.isEnabled }
        click(dialog.binding.confirmButton)
        return dialog
    }

    @Test
    fun `CF-7 a voucher code from the basket's voucher dialog goes on the basket`() {
        enterVoucher("rabat50")

        // Typed in lower case, the code must reach the shop as "RABAT50", and the dialog must
        // close.
        waitUntil("the voucher on the shop") { shop.vouchers.singleOrNull()?.name == "RABAT50" }
        waitUntil("the dialog closed") { dialogs().none { it is VoucherDialog } }
    }

    @Test
    fun `CF-7 an unknown voucher code is refused in the dialog`() {
        val dialog = enterVoucher("XYZ")

        waitForText(string(R.string.cf_validation_status_voucher_not_found))
        // An unknown code leaves the dialog open and puts no voucher on the shop.
        assertTrue(dialog.isShowing && shop.vouchers.isEmpty())
    }

    /** From the search results for skyr (a slot reserved), the skyr's picture opens its details; their add button. */
    private fun openSkyrDetails(): View {
        reserveSlot()
        search("skyr")
        val tile = row("Skyr naturel")
        click(((tile.parent as RecyclerView).getChildViewHolder(tile) as ProductAdapter.ProductItemViewHolder).itemBinding.imageView)
        // The add button of the opened details, for tests that click it or check it is disabled.
        return waitForFragment<ProductDetailsFragment>().requireView().findViewById(R.id.add_button)
    }

    @Test
    fun `CF-5 a product's details put one in the basket`() {
        val add = openSkyrDetails()
        waitUntil("the details loaded") { add.isEnabled }
        click(add)

        waitUntil("the skyr in the shop's basket") { shop.lines["2002"] == 1 }
    }

    @Test
    fun `CF-5 the details' arguments of a product with an offer, nutrition and hazard labels can be parcelled`() {
        val skyr = shop.products.indexOfFirst { it.id == "2002" }
        // The skyr borrows product 2001's offer and gets a nutrition table and a hazard label, so
        // its details' arguments carry all three.
        shop.products[skyr] = shop.products[skyr].copy(offer = shop.products.first { it.id == "2001" }.offer,
            nutrition = Nutrition(UnitType.Gram, "Skyr", "270 kJ", "64 kcal", "11 g", "4 g", "4 g", "0,2 g", "0,1 g", null, "0,1 g", null),
            hazard = Hazard(listOf(HazardTypes.Exclamation), "Advarsel", "H319"))
        openSkyrDetails()

        // writeBundle fails on any argument value that cannot be written to a Parcel, which is the
        // whole check.
        Parcel.obtain().writeBundle(waitForFragment<ProductDetailsFragment>().requireArguments())
    }

    @Test
    fun `CF-5 a sold-out product's details say so and offer no adding`() {
        // Without a stock entry, 2002 is sold out.
        shop.stock.remove("2002")
        val add = openSkyrDetails()

        waitForText(string(R.string.cf_product_sold_out))
        assertFalse(add.isEnabled)
    }

    /** From the search's toolbar (with two skyr in the basket) to the time slots, searching home delivery to [zip]. */
    private fun searchSlots(zip: String): TimeslotBinding2 {
        shop.lines["2002"] = 2
        search("skyr")
        // The toolbar's title opens the time slots.
        click(toolbar().titleText)
        val slots = waitForFragment<TimeSlotFragment>().binding
        click(slots.timeslotHeader.selectorContainer)
        slots.timeslotHeader.searchField.setText(zip)
        waitForText("Time slot delivery store home.")
        click("Time slot delivery store home.")
        return slots
    }

    /** Chooses the next day's noon slot for 8000 and takes it. */
    private fun chooseNoonSlot() {
        val slots = searchSlots("8000")
        click(slots.timeslotHeader.clearButton) // the next day
        // The clickable view inside the row of the noon slot selects it; the first Button under
        // the slots' root then confirms.
        click(views(row("kl. 12-14")).first { it.hasOnClickListeners() })
        click(views(slots.root).first { it is Button })
    }

    @Test
    fun `CF-8 a delivery slot is reserved for the zip code`() {
        chooseNoonSlot()

        // Read in the Copenhagen zone, so the hour does not depend on the host's zone.
        waitUntil("the noon slot reserved on the shop") { shop.timeSlot?.start?.atZone(ZoneId.of("Europe/Copenhagen"))?.hour == 12 }
    }

    @Test
    fun `CF-8 a slot the stock falls short for lists the change instead of reserving`() {
        // Stock of 1 against 2 in the basket, so the message is formatted with 1 and 2, and no
        // slot is reserved.
        shop.stock["2002"] = 1
        chooseNoonSlot()

        waitForFragment<ProductChangesFragment>()
        waitForText(string(R.string.cf_basket_not_enough_in_stock, 1, 2))
        assertEquals(null, shop.timeSlot)
    }

    @Test
    fun `CF-8 the changes a slot brings can be parcelled`() {
        val change = ProductChange("2002", "Skyr naturel", null, null, 1, 2, 16.0, 16.0, false, UnavailableProductState.NotEnoughInStock)
        // The serializable changes must write to a Parcel without failing.
        Parcel.obtain().writeBundle(Bundle().apply { putSerializable("changes", TimeSlotChanges(-16.0, listOf(change), null, true)) })
    }

    @Test
    fun `CF-8 a zip code without delivery gets no slots`() {
        // No slot is expected for 9990.
        searchSlots("9990")

        waitForText("Time slot no time slots for date")
        check("kl. 12-14" !in texts())
    }

    @Test
    fun `CF-9 the billing address comes from the profile and goes to the shop`() {
        giveContactDetails()
        openBilling()
        waitForText("Aarhus C")

        click("terms and conditions")
        // The terms are accepted before submitting, since the submit waits for the form to become
        // valid.
        submit(waitForFragment<BillingInfoFragment>().requireView())

        // Both fields are compared, since either could arrive alone.
        waitUntil("the address on the shop") { shop.invoiceAddress?.city == "Aarhus C" && shop.invoiceAddress?.street == "Butiksvej" }
    }

    @Test
    fun `CF-9 a member without e-mail and phone is told the information is missing`() {
        // Without giveContactDetails, the profile lacks e-mail and phone.
        openBilling()

        waitForText("Information missing")
    }

    @Test
    fun `CF-10 the delivery details go to the shop, which says online payment is off`() {
        giveContactDetails()
        openBilling()
        click("terms and conditions")
        submit(waitForFragment<BillingInfoFragment>().requireView())

        click("Delivery terms attended")
        submit(waitForFragment<HomeDeliveryFragment>().requireView())

        waitUntil("the delivery details on the shop") { shop.deliveryInfo?.address?.street == "Butiksvej" }
        // With the food_payment flag not defined, checkout ends on the payment-disabled screen.
        waitForText(string(R.string.cf_payment_disabled_title))
    }

    /** With online payment on, a member with a Dankort and a PIN checks the basket out and pays it with the card and the PIN. */
    private fun payOrder() {
        // Both the flag and paymentAllowed are set, and the card and PIN are stored for member
        // 1234567, the PIN keyed by the number as a string.
        defineSplit("food_payment", "on")
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        giveContactDetails()
        openBilling()
        waitForText("Aarhus C")
        click("terms and conditions")
        submit(waitForFragment<BillingInfoFragment>().requireView())
        click("Delivery terms attended")
        submit(waitForFragment<HomeDeliveryFragment>().requireView())
        // The card labelled Dankort is swiped to pay, which asks for the PIN.
        swipeToPay("Dankort")
        waitForText(string(R.string.payment_insert_pin_title))
        "1357".forEach { click(it.toString()) }
    }

    @Test
    fun `CF-10 the checked-out basket is paid with the card and the PIN and becomes an order`() {
        payOrder()

        waitUntil("the order placed on the shop") { shop.orders.firstOrNull()?.orderNumber == "100001" }
        // Order 100001's payment is kept under "cf-OC-100001" and must be CONFIRMED, with the
        // basket emptied.
        assertEquals(PaymentState.CONFIRMED, backend.paymentMember.payments.getValue("cf-OC-100001").state)
        assertTrue(shop.lines.isEmpty())
    }

    @Test
    fun `CF-11 the paid order's confirmation continues to the shop's start page`() {
        payOrder()

        val received = waitForFragment<OrderReceivedFragment>()
        // The confirmation's first Button is the continue.
        click(views(received.requireView()).first { it is Button })

        waitForFragment<FoodMainFragment>()
    }

    @Test
    fun `CORE-9 a day after a food order the dashboard asks once for a review`() {
        // Installed before launch; its reviewManagers is read as a count: 0 after planning, 1
        // after the next launch, still 1 after the one after.
        PlayServicesStandIn.install(app)
        defineSplit("ff_review_prompt", "on")
        payOrder()
        // The confirmation's continue plans the review (FoodNavigator.openHome), for a day later.
        click(views(waitForFragment<OrderReceivedFragment>().requireView()).first { it is Button })
        waitForFragment<FoodMainFragment>()
        // The same preferences file by name; mode 0 is MODE_PRIVATE.
        val preferences = StorePreferences(app.getSharedPreferences("dk.meldenia.m16.shared_preferences_member", 0))
        // More than 23 hours ahead allows for the time the test spent since the review was planned
        // a day ahead.
        assertTrue(preferences.isAppRatingPlanned() && preferences.appReviewTimestamp.isAfter(Instant.now().plus(23, ChronoUnit.HOURS)))
        assertEquals(0, PlayServicesStandIn.reviewManagers)

        // A day later (the host's clock cannot be moved on, so the planned time is moved back) the member opens the app.
        preferences.setAppReviewTimestamp(Instant.now().minusSeconds(1))
        launch()
        waitUntil("the review asked for") { preferences.isAppRatingAsked() }
        assertEquals(1, PlayServicesStandIn.reviewManagers)

        launch()
        // The second launch gets a second to ask again before the count is checked.
        settle(1_000)
        assertEquals(1, PlayServicesStandIn.reviewManagers)
    }

    @Test
    fun `CF-13 a recipe's ingredients go into the food basket`() {
        signIn()
        listOf("food", "native_recipes", "buy_online_recipes").forEach { defineSplit(it, "on") }
        launch()
        openLink("coop://ShopAFavorite?recipeId=2")
        // The amount "250 g" shows once the ingredients have loaded.
        waitForText("250 g")

        click(waitForFragment<IngredientsFragment>().binding.primaryButton)

        // Pancakes for two take 5 dl milk: one litre, and nothing else the shop sells.
        waitUntil("the recipe in the shop's basket") { shop.recipes.any { it.coopId == "2" && it.displayName == "Pancakes" } && shop.lines == mapOf("2001" to 1) }
    }

    @Test
    fun `CF-12 a delivered order is put in the basket again`() {
        val day = Instant.now().minusSeconds(7 * 86_400)
        // A week-old order with isEditable false, so it counts as delivered.
        shop.orders.add(OrderHistoryItem("100001", "order-1", day, day.plusSeconds(7_200), day, DeliveryType.HomeDelivery, 45.9, "Coop Testby", 1, false))
        shop.orderLines["order-1"] = mapOf("2002" to 3)
        openShop()
        click("My purchases")

        // The order's header joins its number and store.
        waitForText("100001 - Coop Testby")
        click("Order again")

        waitUntil("the skyr in the shop's basket") { shop.lines["2002"] == 3 }
    }

    @Test
    fun `CF-12 an order delivered meanwhile leaves the active orders on coming back to my purchases`() {
        val start = Instant.now().plusSeconds(86_400)
        // Tomorrow's order with isEditable true is the active one.
        val active = OrderHistoryItem("100002", "order-2", start, start.plusSeconds(7_200), start, DeliveryType.HomeDelivery, 62.5, "Coop Testby", 2, true)
        val day = Instant.now().minusSeconds(7 * 86_400)
        shop.orders += listOf(active, OrderHistoryItem("100001", "order-1", day, day.plusSeconds(7_200), day, DeliveryType.HomeDelivery, 45.9, "Coop Testby", 1, false))
        openShop()
        click("My purchases")
        waitForText("Order history active orders")

        // Off to the basket; meanwhile the active order is delivered.
        click(waitForFragment<OrderHistoryFragment>().binding.detailBinding.container)
        waitForFragment<BasketFragment>()
        val delivered = Instant.now().minusSeconds(3_600)
        // Index 0 is replaced by a copy that ended an hour ago and is no longer editable; after
        // going back, the list must reload and drop its active section.
        shop.orders[0] = active.copy(deliveryStartTime = delivered.minusSeconds(7_200), deliveryEndTime = delivered, isEditable = false)
        pressBack()

        waitUntil("the active orders' header gone") { "Order history active orders" !in texts() }
        waitForText("Order history previous orders")
    }

    @Test
    fun `CF-14 customer service can be called`() {
        openShop()
        click("Customer support")

        // The phone row (the binding routes its click to onPhoneClicked).
        click(waitForFragment<ContactFragment>().binding.subtitleView)

        // outside holds the intents the app sent out; an ACTION_DIAL with the exact tel: URI must
        // be among them.
        waitUntil("the dialer") { outside.any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:+4512345679" } }
    }
}

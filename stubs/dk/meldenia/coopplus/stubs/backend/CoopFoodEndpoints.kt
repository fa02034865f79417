// Stand-in for the app's backend, gateway "coopFood": the online food shop's catalogue, basket, time
// slots, customer addresses, checkout and order history (coopfood/data/*/…WebService*.kt). A checkout's
// payment is registered on the payment gateway ([payment]) as the shop's server does; the order completes only
// once the member's confirmation has reserved that payment, which completing captures.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.coopfood.data.basket.AddRecipeRequestModel
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketErrorResponse
import dk.meldenia.coopplus.coopfood.data.basket.BasketItem
import dk.meldenia.coopplus.coopfood.data.basket.BillingInfoRequest
import dk.meldenia.coopplus.coopfood.data.basket.CustomerAddress
import dk.meldenia.coopplus.coopfood.data.basket.CustomerType
import dk.meldenia.coopplus.coopfood.data.basket.DeliveryInfoRequest
import dk.meldenia.coopplus.coopfood.data.basket.FoodRecipeModel
import dk.meldenia.coopplus.coopfood.data.basket.ItemStatus
import dk.meldenia.coopplus.coopfood.data.basket.ItemUpdateBody
import dk.meldenia.coopplus.coopfood.data.basket.RecipeData
import dk.meldenia.coopplus.coopfood.data.basket.Status
import dk.meldenia.coopplus.coopfood.data.basket.TimeSlot
import dk.meldenia.coopplus.coopfood.data.basket.ValidationStatus
import dk.meldenia.coopplus.coopfood.data.basket.Voucher
import dk.meldenia.coopplus.coopfood.data.basket.VoucherBody
import dk.meldenia.coopplus.coopfood.data.basketcompletion.CompleteBasketResponse
import dk.meldenia.coopplus.coopfood.data.basketcompletion.InitPaymentResponse
import dk.meldenia.coopplus.coopfood.data.config.CfConfigResponse
import dk.meldenia.coopplus.coopfood.data.history.DeliveryInterval
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryItem
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryResponse
import dk.meldenia.coopplus.coopfood.data.history.OrderTracking
import dk.meldenia.coopplus.coopfood.data.history.TrackingState
import dk.meldenia.coopplus.coopfood.data.search.Campaign
import dk.meldenia.coopplus.coopfood.data.search.CampaignCategory
import dk.meldenia.coopplus.coopfood.data.search.CategoriesResponse
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.data.search.CoopFoodOffer
import dk.meldenia.coopplus.coopfood.data.search.DiscountType
import dk.meldenia.coopplus.coopfood.data.search.MedicineGroup
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductCategory
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchResult
import dk.meldenia.coopplus.coopfood.data.search.ProductStock
import dk.meldenia.coopplus.coopfood.data.search.Section
import dk.meldenia.coopplus.coopfood.data.search.SuggestionsResult
import dk.meldenia.coopplus.coopfood.data.timeslot.CheckTimeSLotBody
import dk.meldenia.coopplus.coopfood.data.timeslot.CoopFoodStore
import dk.meldenia.coopplus.coopfood.data.timeslot.CoopFoodStoresResponse
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryMode
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryTimeOfDay
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.coopfood.data.timeslot.ProductChange
import dk.meldenia.coopplus.coopfood.data.timeslot.ReserveTimeSLotBody
import dk.meldenia.coopplus.coopfood.data.timeslot.SelectableTimeSlot
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotChanges
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotsResponse
import dk.meldenia.coopplus.coopfood.data.timeslot.UnavailableProductState
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.Store
import dk.meldenia.coopplus.recipes.model.RecipeModel
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class CoopFoodEndpoints(
    gson: Gson,
    private val payment: PaymentEndpoints,
    private val paymentMember: PaymentMemberEndpoints,
    /** The recipe the recipes gateway holds under an id. */
    private val recipeOf: (String) -> RecipeModel?
) : GatewayEndpoints("coopFood", gson) {

    /** The catalogue: searches, categories, campaigns, details and stock read it. */
    val products = mutableListOf(
        product("1001", "Økologiske bananer", 18.95, 11, "Frugt"),
        product("1002", "Danske æbler", 22.0, 11, "Frugt"),
        product("1003", "Gulerødder 1 kg", 12.5, 12, "Grønt"),
        product("2001", "Letmælk 1 l", 10.75, 21, "Mælk", offer = CoopFoodOffer(true, DiscountType.SaveAmountDkr, false, 1, 10, 8.75, 2.0, null)),
        product("2002", "Skyr naturel", 16.0, 21, "Mælk"),
        product("3001", "Rødvin Merlot", 69.95, 31, "Vin", ageRequired = true)
    )

    /** Units in stock by product id (a product missing here has none); product/stock and the basket lines read it. */
    val stock = mutableMapOf("1001" to 120, "1002" to 80, "1003" to 60, "2001" to 200, "2002" to 40, "3001" to 12)

    /** Child categories by parent id; 0 holds the root categories. */
    val categories = mutableMapOf(
        0 to listOf(Category(1, "Frugt & grønt"), Category(2, "Mejeri"), Category(3, "Drikkevarer")),
        1 to listOf(Category(11, "Frugt", isLeaf = true), Category(12, "Grønt", isLeaf = true)),
        2 to listOf(Category(21, "Mælk", isLeaf = true)),
        3 to listOf(Category(31, "Vin", isLeaf = true))
    )

    val campaigns = mutableListOf(Campaign(100, "Ugens tilbud", "Gode priser", null, "https://images.example/campaign.png", 900))

    /** Each campaign's sections by campaign id: a section's name and the ids of its products. */
    val campaignSections = mutableMapOf(100 to listOf("Tilbud" to listOf("2001"), "Frugt" to listOf("1001", "1002")))

    val stores = mutableListOf(CoopFoodStore("store-1", "Coop Testby", "https://images.example/store.png", true, true))

    /** Voucher codes the shop accepts, with their value in kroner. */
    val voucherCodes = mutableMapOf("RABAT50" to 50.0)

    /** The zip codes the shop knows, with their towns; any other zip is not a valid one. */
    val towns = mutableMapOf(1000 to "København K", 2100 to "København Ø", 5000 to "Odense C", 8000 to "Aarhus C", 9000 to "Aalborg", 9990 to "Skagen")

    /** Zip codes with no delivery. */
    val zipCodesWithoutDelivery = mutableSetOf(9990)

    /** The product sold for an ingredient (by its base name), with how much of the ingredient one unit of it holds. */
    val ingredientProducts = mutableMapOf("carrots" to ("1003" to 1000.0), "milk" to ("2001" to 10.0))

    /** Basket lines: product id to quantity in the basket, and the part of it that came from recipes. */
    val lines = linkedMapOf<String, Int>()
    val recipeLines = mutableMapOf<String, Int>()
    val recipes = mutableListOf<FoodRecipeModel>()
    val vouchers = mutableListOf<Voucher>()
    var timeSlot: TimeSlot? = null
    var storeId: String? = null
    var zipCode: Int? = null
    var invoiceAddress: CustomerAddress? = null
    var deliveryAddress: CustomerAddress? = null
    var deliveryInfo: DeliveryInfoRequest? = null

    /** Orders placed, newest first, with the lines each was placed with. */
    val orders = mutableListOf<OrderHistoryItem>()
    val orderLines = mutableMapOf<String, Map<String, Int>>()
    private var pendingOrderCode: String? = null
    private var nextOrderNumber = 100001L

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "account", "address", "delivery") -> ok(listOfNotNull(deliveryAddress ?: invoiceAddress))
        call.matches("GET", "basket") -> ok(basket())
        call.matches("DELETE", "basket") -> {
            clearBasket()
            ok(basket())
        }
        call.matches("POST", "basket", "lineitem") -> {
            gson.fromJson(call.body, Array<ItemUpdateBody>::class.java).forEach { update -> applyUpdate(update) }
            ok(basket())
        }
        call.matches("POST", "voucher") -> addVoucher(gson.fromJson(call.body, VoucherBody::class.java).voucherCode)
        call.matches("DELETE", "voucher") -> {
            val code = gson.fromJson(call.body, VoucherBody::class.java).voucherCode
            vouchers.removeAll { it.name.equals(code, ignoreCase = true) }
            ok(basket())
        }
        call.matches("GET", "basket", "checkout", "prepare") -> ok(basket())
        call.matches("POST", "basket", "checkout", "invoiceaddress") -> {
            invoiceAddress = gson.fromJson(call.body, BillingInfoRequest::class.java).invoiceAddress
            ok(basket())
        }
        call.matches("POST", "basket", "checkout", "delivery") -> addDelivery(gson.fromJson(call.body, DeliveryInfoRequest::class.java))
        call.matches("POST", "basket", "checkout", "initiatepayment") -> {
            val orderCode = "OC-$nextOrderNumber"
            pendingOrderCode = orderCode
            payment.webShopOrder("cf-$orderCode", basket().total.toFloat(), Store("Coop.dk", "coopfood", null, "1"), shopCaptures = true)
            ok(InitPaymentResponse(orderCode, "https://payment.example/online-pay?paymentId=cf-$orderCode"))
        }
        call.matches("POST", "basket", "checkout", "complete") -> completeOrder(call.body)
        call.matches("GET", "content", "appsettings") -> ok(CfConfigResponse(blobs = emptyList()))
        call.matches("GET", "orderhistory") -> ok(OrderHistoryResponse(
            orders.filter { it.isEditable || it.deliveryEndTime?.isAfter(org.threeten.bp.Instant.now()) == true },
            orders.filterNot { it.isEditable || it.deliveryEndTime?.isAfter(org.threeten.bp.Instant.now()) == true }
        ))
        call.matches("GET", "orderhistory", "track") -> orders.firstOrNull { it.orderIdentifier == call.query("orderIdentifier") }
            ?.let { ok(OrderTracking(it.orderIdentifier, null, DeliveryInterval(it.deliveryStartTime!!, it.deliveryEndTime!!), TrackingState.OrderCreated, null)) }
            ?: MockResponse().setResponseCode(404)
        call.matches("GET", "orderhistory", "top100") -> ok(topProducts())
        call.matches("POST", "orderhistory", "reorder") -> orderLines[call.query("orderIdentifier")]
            ?.let { ordered ->
                ordered.forEach { (id, quantity) -> lines[id] = (lines[id] ?: 0) + quantity }
                ok(basket())
            } ?: MockResponse().setResponseCode(404)
        call.matches("POST", "recipe") -> addRecipe(gson.fromJson(call.body, AddRecipeRequestModel::class.java))
        call.matches("GET", "recipe", "substitute", "*") -> ok(similarProducts(call.segments[2]))
        call.matches("DELETE", "recipe", "*") -> {
            recipes.removeAll { it.coopId == call.segments[1] }
            recipeLines.keys.toList().forEach { id -> removeRecipeLine(id) }
            ok(basket())
        }
        call.matches("GET", "category") -> campaignCategory(call.query("id")?.toIntOrNull())
            ?.let { ok(it) } ?: MockResponse().setResponseCode(404)
        call.matches("GET", "category", "campaigns") -> ok(campaigns)
        call.matches("GET", "category", "children") -> ok(CategoriesResponse(childCategories(
            call.query("parentId")?.toIntOrNull() ?: 0, call.query("OffersOnly") == "true"
        )))
        call.matches("GET", "product", "similar") -> ok(similarProducts(call.query("productId").orEmpty()))
        // An id the catalogue does not hold is left out of the answer: the app counts its stock as unknown.
        call.matches("GET", "product", "stock") -> ok(call.request.requestUrl?.queryParameterValues("productIds").orEmpty()
            .filter { id -> products.any { it.id == id } }.map { ProductStock(it!!, stock[it] ?: 0, null) })
        call.matches("GET", "product", "*") -> products.firstOrNull { it.id == call.segments[1] }
            ?.let { ok(it) } ?: MockResponse().setResponseCode(404)
        call.matches("GET", "search") -> ok(search(call))
        call.matches("GET", "search", "suggest") -> ok(SuggestionsResult(
            products.map { it.displayName }.filter { it.contains(call.query("term").orEmpty(), ignoreCase = true) }
        ))
        call.matches("POST", "timeslot", "check") -> checkTimeSlot(gson.fromJson(call.body, CheckTimeSLotBody::class.java))
        call.matches("GET", "timeslot", "stores") -> ok(storesFor(call.query("zipCode")?.toIntOrNull() ?: 0))
        call.matches("GET", "timeslot", "search") -> ok(timeSlotsFor(call))
        call.matches("POST", "timeslot", "reserve") -> reserve(gson.fromJson(call.body, ReserveTimeSLotBody::class.java))
        else -> null
    }

    private fun product(
        id: String,
        name: String,
        price: Double,
        categoryId: Int,
        categoryName: String,
        offer: CoopFoodOffer? = null,
        ageRequired: Boolean = false
    ) = Product(
        id = id, displayName = name, imageUrl = "https://images.example/$id.png", salesPrice = price, offer = offer,
        productSplashType = null, brand = "Coop", categories = listOf(ProductCategory(categoryId / 10, 2, categoryId, categoryName)),
        allCategories = listOf(categoryId / 10, categoryId), intro = name, alcoholPercentage = if (ageRequired) 13.5 else null,
        hasAgeRequirement = ageRequired, hasDeposit = false, contents = 1.0, unitOfMeasure = "stk", pricePerUnit = price,
        type = 0, isAvailable = true, maxQuantity = 50, medicineGroup = MedicineGroup.NONE, labels = emptyList(),
        bundledProducts = null, storage = null, teaserHeader = null, teaserText = null, wineInfo = null, preparation = null,
        countryOfOrigin = "Danmark", classLevel = null, nutrition = null, hazard = null, deliveryPeriod = null
    )

    /** The basket as the shop computes it from the lines, vouchers, time slot and addresses. */
    fun basket(): Basket {
        val items = lines.mapNotNull { (id, quantity) ->
            val product = products.firstOrNull { it.id == id } ?: return@mapNotNull null
            val price = priceOn(product, deliveryDay(timeSlot?.start))
            BasketItem(
                id.hashCode(), id, product.imageUrl, product.displayName, quantity, stock[id] ?: 0, recipeLines[id] ?: 0, price,
                product.salesPrice, price * quantity, ItemStatus.Valid, product,
                recipes.filter { recipeLines.containsKey(id) }.mapNotNull { it.coopId }.toSet(), null, 0
            )
        }
        val subTotal = items.sumOf { it.lineTotal }
        val discount = vouchers.sumOf { it.value }.coerceAtMost(subTotal)
        val shipping = if (timeSlot?.deliveryType == DeliveryType.HomeDelivery && items.isNotEmpty()) 49.0 else 0.0
        val ageRequired = items.any { it.product?.hasAgeRequirement == true }
        val status = when {
            items.isEmpty() -> Status.IsEmpty
            timeSlot == null -> Status.TimeSlotMissingOnBasket
            subTotal < MINIMUM_PURCHASE -> Status.MinimumSubTotalNotReached
            else -> Status.Valid
        }
        return Basket(
            minimumPurchase = MINIMUM_PURCHASE.toInt(), customerType = CustomerType.Consumer, storeId = storeId,
            storeName = stores.firstOrNull { it.id == storeId }?.name, timeSlot = timeSlot, items = items, vouchers = vouchers.toList(),
            allowSubstituteOfGoods = deliveryInfo?.allowSubstituteOfGoods, allowOrderTextMessages = deliveryInfo?.allowOrderTextMessages,
            invoiceAddress = invoiceAddress, deliveryMessage = deliveryInfo?.message,
            deliveryAddress = deliveryAddress ?: zipCode?.let { CustomerAddress(zipCode = it, city = storesFor(it).city) },
            pickUpAddress = if (timeSlot?.deliveryType == DeliveryType.StoreDelivery) CustomerAddress(street = "Butiksvej", number = "1", zipCode = zipCode) else null,
            isAgeVerificationRequired = ageRequired, ageVerificationAccepted = deliveryInfo?.acceptedAgeVerification == true,
            customerHasProfile = invoiceAddress != null, shippingTotal = shipping, discountTotal = discount,
            vatTotal = (subTotal - discount + shipping) * 0.2, subTotal = subTotal, total = subTotal - discount + shipping,
            status = status, recipeData = RecipeData(recipes.toList(), emptyList(), emptyList())
        )
    }

    /** The price of [product] for a delivery on [day]: its offer's price while the offer reaches that day. */
    private fun priceOn(product: Product, day: LocalDate): Double =
        product.offer?.takeIf { offer -> offer.lastDeliveryDate?.let { !day.isAfter(it) } ?: true }?.salesPricePerUnit ?: product.salesPrice

    /** The day of a delivery starting at [start]; without a slot, today. */
    private fun deliveryDay(start: org.threeten.bp.Instant?): LocalDate = start?.atZone(ZONE)?.toLocalDate() ?: LocalDate.now(ZONE)

    private fun clearBasket() {
        lines.clear()
        recipeLines.clear()
        recipes.clear()
        vouchers.clear()
    }

    private fun applyUpdate(update: ItemUpdateBody) {
        val quantity = (lines[update.productId] ?: 0) + (update.deltaQuantity ?: 0)
        if (quantity > 0) lines[update.productId] = quantity else lines.remove(update.productId)
    }

    private fun addVoucher(code: String): MockResponse {
        val value = voucherCodes.entries.firstOrNull { it.key.equals(code, ignoreCase = true) }?.value
            ?: return validationError(ValidationStatus.VoucherNotFound)
        if (vouchers.isNotEmpty()) return validationError(ValidationStatus.BasketHasTooManyVouchers)
        vouchers.add(Voucher(code.uppercase(), value, "Rabat på $value kr.", false, "", true))
        return ok(basket())
    }

    private fun addDelivery(request: DeliveryInfoRequest): MockResponse {
        if (basket().isAgeVerificationRequired && request.acceptedAgeVerification != true) {
            return validationError(ValidationStatus.NotOldEnoughAgeVerification)
        }
        deliveryInfo = request
        request.address?.let { deliveryAddress = it }
        return ok(basket())
    }

    private fun completeOrder(body: String): MockResponse {
        val orderCode = gson.fromJson(body, Map::class.java)["orderCode"] as? String
        val slot = timeSlot
        val reserved = paymentMember.payments["cf-$orderCode"]?.takeIf { it.state == PaymentState.WAITING_FOR_CAPTURE }
        if (orderCode == null || orderCode != pendingOrderCode || reserved == null || slot == null || lines.isEmpty()) {
            return ok(CompleteBasketResponse(status = basket().status, errorIdentifier = "invalid-order", success = false))
        }
        val basket = basket()
        val orderNumber = nextOrderNumber++
        val identifier = "order-$orderNumber"
        orders.add(0, OrderHistoryItem(
            orderNumber.toString(), identifier, slot.start, slot.end, slot.deadline, slot.deliveryType, basket.total,
            basket.storeName ?: "", basket.items.size, slot.deadline.isAfter(org.threeten.bp.Instant.now())
        ))
        orderLines[identifier] = LinkedHashMap(lines)
        paymentMember.payments["cf-$orderCode"] = reserved.copy(state = PaymentState.CONFIRMED)
        pendingOrderCode = null
        clearBasket()
        timeSlot = null
        return ok(CompleteBasketResponse(status = Status.Valid, orderIdentifier = identifier, success = true, orderNumber = orderNumber))
    }

    private fun topProducts(): List<Product> {
        val counts = orderLines.values.flatMap { it.entries }.groupBy({ it.key }, { it.value }).mapValues { it.value.sum() }
        return if (counts.isEmpty()) products.toList()
        else counts.entries.sortedByDescending { it.value }.mapNotNull { entry -> products.firstOrNull { it.id == entry.key } }
    }

    /**
     * Puts the recipe held under the id in the basket for the portions asked: each of its ingredients the shop sells,
     * in as many units as cover the ingredient's amount scaled from the recipe's servings. An unknown recipe is not found.
     */
    private fun addRecipe(request: AddRecipeRequestModel): MockResponse {
        val recipe = recipeOf(request.id) ?: return MockResponse().setResponseCode(404)
        recipes.removeAll { it.coopId == request.id }
        recipes.add(FoodRecipeModel(request.id.hashCode(), request.id, null, null, recipe.name, request.portions))
        recipe.ingredientGroups.orEmpty().flatMap { it.ingredients }.forEach { ingredient ->
            val (id, perUnit) = ingredientProducts[ingredient.baseIngredientName] ?: return@forEach
            val quantity = kotlin.math.ceil(ingredient.amount * request.portions / recipe.persons.coerceAtLeast(1) / perUnit).toInt()
            lines[id] = (lines[id] ?: 0) + quantity
            recipeLines[id] = (recipeLines[id] ?: 0) + quantity
        }
        return ok(basket())
    }

    private fun removeRecipeLine(id: String) {
        val fromRecipes = recipeLines.remove(id) ?: return
        val quantity = (lines[id] ?: 0) - fromRecipes
        if (quantity > 0) lines[id] = quantity else lines.remove(id)
    }

    private fun similarProducts(productId: String): List<Product> {
        val category = products.firstOrNull { it.id == productId }?.categories?.firstOrNull()?.id
        return products.filter { it.id != productId && it.categories.firstOrNull()?.id == category }
    }

    private fun campaignCategory(id: Int?): CampaignCategory? {
        val campaign = campaigns.firstOrNull { it.id == id } ?: return null
        return CampaignCategory(campaign.id, campaign.categoryId, campaign.name, campaign.text,
            campaignSections[campaign.id].orEmpty().map { (name, ids) -> Section(name, products.filter { it.id in ids }) }, campaign.imageUrl)
    }

    private fun childCategories(parentId: Int, offersOnly: Boolean): List<Category> =
        categories[parentId].orEmpty().map { category ->
            category.copy(count = productsIn(listOf(category.id)).count { !offersOnly || it.offer != null })
        }.filter { !offersOnly || it.count > 0 }

    private fun productsIn(categoryIds: List<Int>) = products.filter { product -> product.allCategories.any { it in categoryIds } }

    private fun search(call: BackendCall): ProductSearchResult {
        val categoryIds = call.request.requestUrl?.queryParameterValues("categories").orEmpty().mapNotNull { it?.toIntOrNull() }
        val onlyOffers = (call.query("onlyOffers") ?: call.query("OnlyOffers")) == "true"
        val found = (if (categoryIds.isNotEmpty()) productsIn(categoryIds)
        else products.filter { it.displayName.contains(call.query("term").orEmpty(), ignoreCase = true) })
            .filter { !onlyOffers || it.offer != null }
        val page = call.query("page")?.toIntOrNull() ?: 1
        val pageSize = call.query("pageSize")?.toIntOrNull() ?: 15
        return ProductSearchResult(found.size, found.drop((page - 1) * pageSize).take(pageSize))
    }

    private fun storesFor(zip: Int): CoopFoodStoresResponse {
        val town = towns[zip]
        return CoopFoodStoresResponse(if (town != null) stores else emptyList(), town, zip, town != null,
            town != null && zip !in zipCodesWithoutDelivery)
    }

    /** Three slots a day from the first date up to the last (not included); the evening slot of each day is sold out. */
    private fun timeSlotsFor(call: BackendCall): TimeSlotsResponse {
        val zip = call.query("zipCode")?.toIntOrNull() ?: 0
        val stores = storesFor(zip)
        val from = call.query("deliveryFrom")?.let { LocalDate.parse(it) } ?: LocalDate.now()
        val to = call.query("deliveryTo")?.let { LocalDate.parse(it) } ?: from.plusDays(1)
        val storeId = call.query("storeId") ?: this.stores.first().id
        val slots = if (!stores.isDeliveryForZipAvailable) emptyList() else
            generateSequence(from) { it.plusDays(1) }.takeWhile { it.isBefore(to) }.flatMap { day -> slotsOn(day, storeId).asSequence() }.toList()
        return TimeSlotsResponse(stores.city, zip, stores.isValidZipCode, stores.isDeliveryForZipAvailable, slots)
    }

    /** The slot with [id] (its day's epoch day times ten, plus its place in the day), or null. */
    private fun slot(id: Int, storeId: String): SelectableTimeSlot? = slotsOn(LocalDate.ofEpochDay((id / 10).toLong()), storeId).getOrNull(id % 10)

    private fun slotsOn(day: LocalDate, storeId: String): List<SelectableTimeSlot> =
        listOf(8 to DeliveryTimeOfDay.Morning, 12 to DeliveryTimeOfDay.Afternoon, 17 to DeliveryTimeOfDay.Evening).mapIndexed { index, (hour, timeOfDay) ->
            val start = day.atTime(hour, 0).atZone(ZONE).toInstant()
            SelectableTimeSlot(
                (day.toEpochDay() * 10 + index).toInt(), start, start.plus(Duration.ofHours(2)), timeOfDay == DeliveryTimeOfDay.Evening,
                if (index == 0) 29.0 else 49.0, DeliveryMode.Attended, timeOfDay, index == 0, storeId, start.minus(Duration.ofHours(12))
            )
        }

    /**
     * What moving the basket to the slot [body] names changes, line by line: a line the stock does not cover is
     * unavailable (sold out, not enough, or gone from the catalogue), and a line whose offer price reaches the basket's
     * reserved slot (today without one) and not this slot's day, or the other way round, changes its price. A slot
     * that is gone or sold out is refused as reserving it is.
     */
    private fun checkTimeSlot(body: CheckTimeSLotBody): MockResponse {
        val slot = slot(body.id, body.storeId)
        if (slot == null || slot.soldOut || stores.none { it.id == body.storeId }) return validationError(ValidationStatus.TimeSlotNoLongerAvailable)
        val unavailable = mutableListOf<ProductChange>()
        val changed = mutableListOf<ProductChange>()
        var priceChange = 0.0
        lines.forEach { (id, quantity) ->
            val product = products.firstOrNull { it.id == id }
            val inStock = stock[id] ?: 0
            val state = when {
                product == null -> UnavailableProductState.NotInAssortment
                inStock == 0 -> UnavailableProductState.OutOfStock
                inStock < quantity -> UnavailableProductState.NotEnoughInStock
                else -> null
            }
            val before = product?.let { priceOn(it, deliveryDay(timeSlot?.start)) } ?: 0.0
            val after = product?.let { priceOn(it, deliveryDay(slot.startTime)) } ?: 0.0
            val change = ProductChange(id, product?.displayName, product?.imageUrl, null, inStock, quantity, after, after * quantity, after < before, state)
            if (state != null) unavailable += change
            else if (after != before) changed += change.also { priceChange += (after - before) * quantity }
        }
        return ok(TimeSlotChanges(priceChange, unavailable, changed, priceChange < 0))
    }

    private fun reserve(request: ReserveTimeSLotBody): MockResponse {
        val slot = slot(request.id, storeId ?: stores.first().id)
        if (slot == null || slot.soldOut) return validationError(ValidationStatus.TimeSlotNoLongerAvailable)
        if (!storesFor(request.zipCode.toIntOrNull() ?: 0).isDeliveryForZipAvailable) return validationError(ValidationStatus.NoAvailableTimeSlots)
        zipCode = request.zipCode.toIntOrNull()
        storeId = slot.storeId
        timeSlot = TimeSlot(slot.id, slot.startTime, slot.endTime, slot.webDeadline, false, DeliveryType.HomeDelivery,
            DeliveryMode.Attended, slot.webDeadline)
        return ok(slot)
    }

    private fun validationError(status: ValidationStatus): MockResponse =
        ok(BasketErrorResponse(status)).setResponseCode(400)

    companion object {
        const val MINIMUM_PURCHASE = 100.0
        private val ZONE: ZoneId = ZoneId.of("Europe/Copenhagen")
    }
}

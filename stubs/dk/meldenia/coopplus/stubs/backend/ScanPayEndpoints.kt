// Stand-in for the app's backend, gateways "scanPay" (the check-in and check-out QR codes of the stores,
// scanpay/data/ScanPayConfigService) and "scanPayBasket" (the Scan & Pay baskets, scanpay/data/BasketWebService).
// The payment of a basket by its receipt id is in ScanPayPaymentEndpoints.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketItem
import dk.meldenia.coopplus.scanpay.data.BasketItemCounts
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.data.BasketStatus
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import dk.meldenia.coopplus.scanpay.data.ItemType
import dk.meldenia.coopplus.scanpay.data.Price
import dk.meldenia.coopplus.scanpay.data.QrCodeInfo
import dk.meldenia.coopplus.scanpay.data.RestrictionType
import dk.meldenia.coopplus.scanpay.data.StoreInfo
import dk.meldenia.coopplus.scanpay.data.VerificationInfo
import dk.meldenia.coopplus.scanpay.data.VerificationState
import dk.meldenia.coopplus.scanpay.data.VerificationType
import java.math.BigDecimal
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Instant

/** A store with Scan & Pay. */
class ScanPayStore(val id: String, val name: String, val retailGroup: RetailGroup)

/**
 * Gateway "scanPay": the QR codes at the entrance (check-in, "BB01" and the store id) and at the exit
 * (check-out, "BB02" and the store id) of each store. An unknown code answers QrCodeNotFound.
 */
class ScanPayConfigEndpoints(gson: Gson) : GatewayEndpoints("scanPay", gson) {

    val stores = mutableListOf(
        ScanPayStore("1400", "Kvickly Testby", RetailGroup.KVICKLY),
        ScanPayStore("1500", "Fakta Testby", RetailGroup.FAKTA)
    )

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "qrcodes", "*") -> qrCode(call.segments[1])
        else -> null
    }

    private fun qrCode(code: String): MockResponse {
        val type = when (code.take(4)) {
            "BB01" -> QrCodeInfo.Type.CHECK_IN
            "BB02" -> QrCodeInfo.Type.CHECK_OUT
            else -> null
        }
        val store = stores.firstOrNull { it.id == code.drop(4) }
        if (type == null || store == null) {
            return ok(NamedApiError("QrCodeNotFound", "No active QR code $code")).setResponseCode(404)
        }
        val messages = QrCodeInfo.Messages("Welcome to ${store.name}", "Thank you for shopping at ${store.name}")
        return ok(QrCodeInfo(code, type, QrCodeInfo.StoreInfo(store.id, store.name, store.retailGroup, messages)))
    }
}

/**
 * Gateway "scanPayBasket": the baskets. A new basket is open in its store; scanned EANs of the
 * catalogue are added as lines (a discount line follows a product on offer), quantities change or
 * remove them. Checkout of a basket with age restricted products first waits for an age check at
 * the exit, which [passVerification] passes as the staff would; checkout then asks for a payment
 * whose receipt id is the basket's payment reference. The payment stays unpaid until the payment
 * flow pays it ([paidReceipts]); only then does completing the basket mark it purchased.
 */
class ScanPayBasketEndpoints(gson: Gson, private val config: ScanPayConfigEndpoints) : GatewayEndpoints("scanPayBasket", gson) {

    /** A product of the catalogue, by EAN. */
    class Product(val name: String, val price: BigDecimal, val discount: BigDecimal = BigDecimal.ZERO,
                  val restrictions: List<RestrictionType>? = null, val type: ItemType = ItemType.SALE)

    val products = mutableMapOf(
        "5700426101019" to Product("Letmælk 1 l", BigDecimal("10.75")),
        "5700380030868" to Product("Pant ølkasse", BigDecimal("1.00"), type = ItemType.PANT),
        "7340011453796" to Product("Rugbrød", BigDecimal("22.00"), discount = BigDecimal("5.00")),
        "7046264234143" to Product("Energidrik", BigDecimal("18.00"), restrictions = listOf(RestrictionType.AGE_15)),
        "5740700301568" to Product("Lightere", BigDecimal("12.00"), restrictions = listOf(RestrictionType.AGE_16)),
        "5000289020602" to Product("Rødvin", BigDecimal("79.95"), restrictions = listOf(RestrictionType.AGE_18))
    )

    /** Customer ids the shops refuse; their baskets cannot be created. */
    val bannedCustomers = mutableSetOf<String>()

    /** Receipt ids (payment references) whose payment has been paid. */
    val paidReceipts = mutableSetOf<String>()

    val baskets = linkedMapOf<String, Basket>()
    private var nextItemId = 1L

    override fun answer(call: BackendCall): MockResponse? {
        val id = call.segments.getOrNull(1)
        return when {
            call.matches("POST", "baskets") -> create(call.body)
            call.matches("GET", "baskets", "*") -> withBasket(id) { ok(it) }
            call.matches("GET", "baskets", "*", "status") -> withBasket(id) { ok(it.status()) }
            call.matches("PUT", "baskets", "*", "customer") -> withBasket(id) { basket ->
                val customerId = gson.fromJson(call.body, JsonObject::class.java).get("customerId").asString
                ok(save(basket.copy(customerId = customerId, state = BasketState.OPEN, updatedAt = Instant.now())))
            }
            call.matches("POST", "baskets", "*", "items") -> withOpenBasket(id) { basket ->
                addItem(basket, gson.fromJson(call.body, JsonObject::class.java).get("sku").asString)
            }
            call.matches("PUT", "baskets", "*", "items", "*") -> withOpenBasket(id) { basket ->
                val quantity = gson.fromJson(call.body, JsonObject::class.java).get("quantity").asInt
                ok(save(setQuantity(basket, call.segments[3].toLong(), quantity)))
            }
            call.matches("DELETE", "baskets", "*", "items", "*") -> withOpenBasket(id) { basket ->
                ok(save(setQuantity(basket, call.segments[3].toLong(), 0)))
            }
            call.matches("POST", "baskets", "*", "refresh") -> withBasket(id) { ok(it) }
            call.matches("PUT", "baskets", "*", "checkout") -> withOpenBasket(id) { checkout(it) }
            call.matches("DELETE", "baskets", "*", "checkout") -> withBasket(id) { basket ->
                ok(save(basket.copy(state = BasketState.OPEN, paymentReference = null, updatedAt = Instant.now())))
            }
            call.matches("PUT", "baskets", "*", "complete") -> withBasket(id) { complete(it) }
            call.matches("DELETE", "baskets", "*") -> withBasket(id) { basket ->
                val reason = gson.fromJson(call.body, JsonObject::class.java)?.get("reason")?.asString
                val cancelled = basket.copy(state = BasketState.CANCELLED, updatedAt = Instant.now(),
                    cancellationReason = CancellationReason.values().firstOrNull { it.serializedName() == reason }
                        ?: CancellationReason.APP_USER)
                ok(save(cancelled).status())
            }
            else -> null
        }
    }

    /**
     * The staff at the exit has checked the age or rescanned the basket: it may be paid now.
     */
    fun passVerification(basketId: String) {
        val basket = baskets.getValue(basketId)
        save(basket.copy(state = BasketState.PENDING_PURCHASE, paymentReference = receiptId(),
            verification = basket.verification?.copy(state = VerificationState.PASSED), updatedAt = Instant.now()))
    }

    private fun create(body: String): MockResponse {
        val request = gson.fromJson(body, JsonObject::class.java)
        val storeId = request.get("storeId").asString
        val customerId = request.get("customerId").asString
        val store = config.stores.firstOrNull { it.id == storeId } ?: return error(404, "StoreNotFound")
        if (customerId in bannedCustomers) return error(403, "Unauthorized")
        val now = Instant.now()
        val basket = Basket(UUID.randomUUID().toString(), now, BasketState.OPEN, BasketItemCounts(0),
            Price(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), now, emptyList(), customerId,
            StoreInfo(store.id, store.name, store.retailGroup))
        return ok(save(basket))
    }

    /** A store's self-checkout terminal opens a basket of [skus] that waits for a customer's phone. */
    fun terminalBasket(storeId: String, vararg skus: String): Basket {
        val store = config.stores.first { it.id == storeId }
        val now = Instant.now()
        val basket = Basket(UUID.randomUUID().toString(), now, BasketState.PENDING_CUSTOMER, BasketItemCounts(0),
            Price(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), now, emptyList(), "",
            StoreInfo(store.id, store.name, store.retailGroup))
        return save(skus.fold(basket) { it, sku -> withProduct(it, sku, products.getValue(sku)) })
    }

    /** The terminal hands its basket over to be paid from the phone. */
    fun requestPayment(basketId: String): Basket =
        save(baskets.getValue(basketId).copy(state = BasketState.PENDING_PURCHASE, paymentReference = receiptId(), updatedAt = Instant.now()))

    private fun addItem(basket: Basket, sku: String): MockResponse {
        val product = products[sku] ?: return error(404, "ProductNotFound")
        return ok(save(withProduct(basket, sku, product)))
    }

    private fun withProduct(basket: Basket, sku: String, product: Product): Basket {
        val line = basket.items.firstOrNull { it.sku == sku && it.linkedTo == null }
        val items = if (line != null) {
            basket.items.map { if (it.id == line.id) line.withQuantity(line.quantity + 1) else it }
        } else {
            val sale = BasketItem(nextItemId++, sku, product.name, product.type, 1, price(product.price), price(product.price),
                restrictions = product.restrictions)
            val discount = if (product.discount > BigDecimal.ZERO) {
                listOf(BasketItem(nextItemId++, sku, "Rabat", ItemType.DISCOUNT, 1, price(product.discount.negate()),
                    price(product.discount.negate()), linkedTo = sale.id))
            } else emptyList()
            basket.items + sale + discount
        }
        return basket.withItems(items)
    }

    private fun setQuantity(basket: Basket, itemId: Long, quantity: Int): Basket {
        val items = if (quantity <= 0) {
            basket.items.filter { it.id != itemId && it.linkedTo != itemId }
        } else {
            basket.items.map { if (it.id == itemId || it.linkedTo == itemId) it.withQuantity(quantity) else it }
        }
        return basket.withItems(items)
    }

    private fun checkout(basket: Basket): MockResponse {
        if (basket.items.none { it.type == ItemType.SALE }) return error(400, "EmptyBasket")
        val restrictions = basket.items.flatMap { it.restrictions.orEmpty() }.distinct()
        val checkedOut = if (restrictions.isNotEmpty()) {
            basket.copy(state = BasketState.PENDING_VERIFICATION, updatedAt = Instant.now(),
                verification = VerificationInfo(UUID.randomUUID().toString(), VerificationType.AGE, restrictions,
                    VerificationState.PENDING, (1000..9999).random().toString()))
        } else {
            basket.copy(state = BasketState.PENDING_PURCHASE, paymentReference = receiptId(), updatedAt = Instant.now())
        }
        return ok(save(checkedOut).status())
    }

    private fun complete(basket: Basket): MockResponse {
        val receipt = basket.paymentReference
        if (basket.state != BasketState.PENDING_PURCHASE || receipt == null || receipt !in paidReceipts) {
            return error(409, "DependencyError")
        }
        return ok(save(basket.copy(state = BasketState.PURCHASED, updatedAt = Instant.now())).status())
    }

    private fun withBasket(id: String?, answer: (Basket) -> MockResponse): MockResponse =
        baskets[id]?.let(answer) ?: error(404, "BasketNotFound")

    private fun withOpenBasket(id: String?, answer: (Basket) -> MockResponse): MockResponse = withBasket(id) {
        if (it.state == BasketState.OPEN) answer(it) else error(409, "InvalidProduct")
    }

    private fun save(basket: Basket): Basket = basket.also { baskets[it.id] = it }

    private fun receiptId() = "SP" + (100000..999999).random()

    private fun error(code: Int, name: String) =
        ok(NamedApiError(name, name)).setResponseCode(code)

    private fun price(amount: BigDecimal) = Price(amount, amount.multiply(BigDecimal("0.2")), BigDecimal.ZERO)

    private fun BasketItem.withQuantity(quantity: Int) =
        copy(quantity = quantity, price = Price(unitPrice.amount.multiply(BigDecimal(quantity)),
            unitPrice.tax.multiply(BigDecimal(quantity)), BigDecimal.ZERO))

    private fun Basket.withItems(items: List<BasketItem>): Basket {
        val amount = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.price.amount }
        val discount = items.filter { it.type == ItemType.DISCOUNT }.fold(BigDecimal.ZERO) { sum, item -> sum - item.price.amount }
        return copy(items = items, updatedAt = Instant.now(),
            counts = BasketItemCounts(items.filter { it.type == ItemType.SALE }.sumOf { it.quantity }),
            total = Price(amount, amount.multiply(BigDecimal("0.2")), discount))
    }

    private fun Basket.status() =
        BasketStatus(id, updatedAt, state, counts, total, paymentReference, verification, exit, cancellationReason)

    private fun CancellationReason.serializedName(): String =
        javaClass.getField(name).getAnnotation(com.google.gson.annotations.SerializedName::class.java)?.value ?: name
}

// Stand-in for the app's backend: the HTTP servers behind the gateways of assets/gateways.properties,
// answered from in-memory state on 127.0.0.1 (OkHttp's MockWebServer does the HTTP part).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Serves every gateway under its own path: http://127.0.0.1:<port>/<gateway>/… . Point the app at it by
 * setting the system property backend.baseUrl (ResponseSourceImpl.BaseUrlProperty) to [baseUrl] before
 * the app starts. A path no endpoints class answers gets 404.
 *
 * [gson] should be the app's Gson (core/AppModule.provideGson) for models with dates.
 */
class BackendServer(gson: Gson = Gson()) {

    val core = CoreEndpoints(gson)
    val uuid = UuidEndpoints(gson)
    val consent = ConsentEndpoints(gson)
    val mobileAppConsent = MobileAppConsentEndpoints(gson)
    val deviceBinding = DeviceBindingEndpoints(gson)
    val auth = AuthEndpoints(gson)
    val survey = SurveyEndpoints(gson)
    val co2 = Co2Endpoints(gson)
    val memberBonus = MemberBonusEndpoints(gson, { topUp.balanceOf(it) }) { member, receipt -> topUp.payPurchase(member, receipt) }
    val stampsCampaign = StampsCampaignEndpoints(gson)
    val paymentMember = PaymentMemberEndpoints(gson)
    val topUp = TopUpEndpoints(gson, { paymentMember.pins[it.toString()] }) { paymentMember.cards[it.toString()]?.firstOrNull { card -> !card.isExpired } }
    val payment = PaymentEndpoints(gson, paymentMember)
    val coopFood = CoopFoodEndpoints(gson, payment, paymentMember) { id -> recipes.recipes.firstOrNull { it.id == id } }
    val quickCoop = QuickCoopEndpoints(gson, payment, paymentMember)
    val unMannedStore = UnMannedStoreEndpoints(gson)
    val scanPay = ScanPayConfigEndpoints(gson)
    val scanPayBasket = ScanPayBasketEndpoints(gson, scanPay)
    val scanPayReceipts = ScanPayReceiptMemberEndpoints(gson, scanPayBasket)
    val scanPayReceiptPayment = ScanPayReceiptPaymentEndpoints(gson, paymentMember, payment, scanPayBasket, scanPayReceipts)
    internal val chains = ChainsEndpoints(gson)
    val shoppingList = ShoppingListEndpoints(gson, auth)
    val prime = PrimeEndpoints(gson, topUp)
    val store = StoreEndpoints(gson)
    val associatedStore = AssociatedStoreEndpoints(gson, store)
    val recipes = RecipesEndpoints(gson, auth)
    val foodInspiration = FoodInspirationEndpoints(gson)
    val offerCatalogue = OfferCatalogueState()
    val offerMember = OfferMemberEndpoints(gson, offerCatalogue)
    val offerMarketing = OfferMarketingEndpoints(gson, offerCatalogue)
    val stampCardOffers = StampCardOffersEndpoints(gson)
    val shopGun = ShopGunEndpoints(gson)
    val vouchers = VoucherEndpoints(gson)
    val gifts = GiftsEndpoints(gson, auth)
    val partners = PartnerEndpoints(gson)
    val memberBonusHistory = MemberBonusHistoryEndpoints(gson, memberBonus)
    val profile = ProfileEndpoints(gson)
    val memberCard = MemberCardEndpoints(gson)
    val faq = FaqEndpoints(gson)
    val newsFeed = NewsFeedEndpoints(gson)
    val eventLog = EventLogEndpoints(gson)
    val notifications = NotificationsEndpoints(gson)
    val posReceipts = PosReceiptEndpoints(gson)

    /** Every area's endpoints; an area adds its class here. */
    val endpoints: List<GatewayEndpoints> = listOf(core, uuid, consent, mobileAppConsent, deviceBinding, auth, coopFood, survey, co2, memberBonus, stampsCampaign, paymentMember, payment, quickCoop, unMannedStore, scanPay, scanPayBasket, scanPayReceipts, scanPayReceiptPayment, chains, topUp, shoppingList, prime, store, associatedStore, recipes, foodInspiration, offerMember, offerMarketing, stampCardOffers, shopGun, vouchers, gifts, partners, memberBonusHistory, profile, memberCard, faq, newsFeed, eventLog, notifications, posReceipts)

    private val server = MockWebServer()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    /**
     * Starts on 127.0.0.1; port 0 takes a free one. Returns [baseUrl].
     */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            @Synchronized
            override fun dispatch(request: RecordedRequest): MockResponse {
                val segments = request.requestUrl?.pathSegments.orEmpty().filter { it.isNotEmpty() }
                val call = BackendCall(request, segments.drop(1))
                // The APIs check a signed request against the phone's bound keys (the key upload signs with its new key).
                if (request.getHeader("X-Request-Signature") != null && segments.firstOrNull() != deviceBinding.gateway &&
                    !deviceBinding.verifySignature(call)) return deviceBinding.signatureError()
                return endpoints.filter { it.gateway == segments.firstOrNull() }
                    .firstNotNullOfOrNull { it.answer(call) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return baseUrl
    }

    fun shutdown() = server.shutdown()
}

/**
 * Runs the stand-in on 127.0.0.1 until the process ends; the first argument is the port (default: a free
 * one). Prints the base URL to give the app as backend.baseUrl.
 */
fun main(args: Array<String>) {
    val baseUrl = BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
    println(baseUrl)
    Thread.sleep(Long.MAX_VALUE)
}

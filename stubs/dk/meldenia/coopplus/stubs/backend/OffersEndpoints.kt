// Stand-in for the app's backend: the member's personal and campaign offers and their activation on gateway
// "member" (offers/data/core/OfferWebService.OfferApi), and the marketing offers on gateway "marketing"
// (offers/data/marketing/MarketingOfferWebService.MarketingOffersApi).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.ActivatedOfferHolder
import dk.meldenia.coopplus.offers.data.model.AppKup
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.data.model.AvailableNewLocalOffer
import dk.meldenia.coopplus.offers.data.model.Bonus
import dk.meldenia.coopplus.offers.data.model.Category2
import dk.meldenia.coopplus.offers.data.model.Chain
import dk.meldenia.coopplus.offers.data.model.EpaperOffers
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.data.model.LocalPromo
import dk.meldenia.coopplus.offers.data.model.LocalPromoItem
import dk.meldenia.coopplus.offers.data.model.MonetaryValue
import dk.meldenia.coopplus.offers.data.model.NewLocalOffers
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOfferResponse
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.LocalDateTime

/**
 * Gateway "member": GET {memberId}/personaloffers?offerTypes=personaloffer|appkupoffer lists the offers of
 * that type; POST {memberId}/coupons/{activityId}/activate activates one, after which GET
 * {memberId}/coupons/{activityId} (pending at the first read, activated after) and GET
 * {memberId}/coupons/activated?couponTypes=… read it back.
 */
class OfferMemberEndpoints(gson: Gson, private val offers: OfferCatalogueState) : GatewayEndpoints("member", gson) {

    /** The activated coupons per member number, in activation order. */
    val activated = mutableMapOf<String, MutableList<ActivatedOffer>>()

    /** How many offers of one type a member may have activated at once. */
    var activatedMax = 10

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "*", "personaloffers") ->
            ok(offers.offers.filter { it.offerType == typeOf(call.query("offerTypes")) })
        call.matches("GET", "*", "coupons", "activated") -> {
            val member = call.segments[0]
            val type = typeOf(call.query("couponTypes"))
            val coupons = activated[member].orEmpty().filter { it.couponType == type }
            ok(ActivatedOfferHolder(member, activatedMax, coupons.size, call.query("couponTypes").orEmpty(), coupons, coupons.size))
        }
        call.matches("GET", "*", "coupons", "*") -> read(call.segments[0], call.segments[2])
        call.matches("POST", "*", "coupons", "*", "activate") -> activate(call.segments[0], call.segments[2])
        else -> null
    }

    /** A coupon reads back once as pending (the activation is being processed), then as activated. */
    private fun read(member: String, activityId: String): MockResponse {
        val coupons = activated[member] ?: return MockResponse().setResponseCode(404)
        val index = coupons.indexOfFirst { it.activityId == activityId }
        if (index < 0) return MockResponse().setResponseCode(404)
        val coupon = coupons[index]
        if (coupon.isPendingActivation) coupons[index] = coupon.copy(status = ActivatedOffer.Status.ACTIVATED)
        return ok(coupon)
    }

    private fun activate(member: String, activityId: String): MockResponse {
        val offer = offers.offers.firstOrNull { it.activityId == activityId } ?: return MockResponse().setResponseCode(404)
        val coupons = activated.getOrPut(member) { mutableListOf() }
        if (coupons.none { it.activityId == activityId }) {
            coupons += ActivatedOffer(
                activityId, member, offer.offerId.toLongOrNull() ?: 0L, LocalDateTime.now().toString(),
                ActivatedOffer.Status.PENDING_ACTIVATION, 1, 1, offer.validToDate.toString(), offer.offerType, null, null
            )
        }
        return noContent()
    }

    /** personaloffer and appkupoffer, the values OfferUtilsKt.toParamValue sends. */
    private fun typeOf(param: String?): OfferType = when (param?.lowercase()) {
        "appkupoffer" -> OfferType.CAMPAIGN
        else -> OfferType.PERSONAL
    }
}

/**
 * Gateway "marketing": member and paper offers from the shared catalogue, the e-paper publications, the
 * weekly leaflets, a store's local offers and news (and whether it has new ones since a time), and the
 * running app campaign.
 */
class OfferMarketingEndpoints(gson: Gson, private val offers: OfferCatalogueState) : GatewayEndpoints("marketing", gson) {

    val publications = mutableListOf<EpaperPublication>()
    val weeklyLeaflets = mutableListOf<WeeklyLeafletOfferResponse>()

    /** The local promos per store kardex id. */
    val localPromos = mutableMapOf<Long, MutableList<LocalPromoItem>>()

    /** The kardex ids whose local offers changed since the member last looked. */
    val storesWithNewLocalOffers = mutableSetOf<Long>()

    var campaign: AppKupCampaign? = null

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "marketing", "memberoffers") -> ok(offers.offers.filter { it.offerType == OfferType.MEMBER })
        // Sent with $filter "Bonus ne null": the paper offers that carry a bonus.
        call.matches("GET", "marketing", "paperoffers") -> ok(offers.offers.filter { it.offerType == OfferType.PAPER && it.bonus != null })
        call.matches("GET", "marketing", "etilbudsavispublications") -> ok(EpaperOffers(publications.toList()))
        call.matches("GET", "marketing", "ipaperoffers") -> ok(weeklyLeaflets.toList())
        call.matches("GET", "marketing", "localofferandnews", "*") -> call.segments[2].toLongOrNull()?.let { kardex ->
            val fromSystem = call.query("FromSystemId")?.toIntOrNull()
            val items = localPromos[kardex].orEmpty().filter { fromSystem == null || systemOf(it) == fromSystem }
            ok(LocalPromo(0, null, items))
        }
        call.matches("GET", "marketing", "localoffer", "*", "*") -> call.segments[2].toLongOrNull()?.let { kardex ->
            ok(AvailableNewLocalOffer(NewLocalOffers(kardex in storesWithNewLocalOffers)))
        }
        call.matches("GET", "marketing", "appkup") -> ok(AppKup(campaign))
        else -> null
    }

    /** LocalPromoItem keeps FromSystemId to itself; read it back from its JSON. */
    private fun systemOf(item: LocalPromoItem): Int? = gson.toJsonTree(item).asJsonObject.get("FromSystemId")?.asInt
}

/** The offers both gateways serve, so that an offer listed on one can be activated on the other. */
class OfferCatalogueState {

    val offers = mutableListOf(
        offer("act-1001", "1001", 1, "SuperBrugsen", "Kaffe 400 g", OfferType.PERSONAL, 25.0, 45.0),
        offer("act-1002", "1002", 2, "Kvickly", "Æbler 1 kg", OfferType.PERSONAL, 10.0, 20.0),
        offer("act-2001", "2001", 1, "SuperBrugsen", "Smør 250 g", OfferType.MEMBER, 12.0, 18.0),
        offer("act-3001", "3001", 3, "Fakta", "Mælk 1 l", OfferType.PAPER, 8.0, 11.0, Bonus(2.0, "kr", "2 kr bonus", null)),
        offer("act-4001", "4001", 1, "SuperBrugsen", "Chokolade", OfferType.CAMPAIGN, 5.0, 15.0)
    )

    fun offer(activityId: String, offerId: String, chainId: Int, chainName: String, title: String, type: OfferType,
              price: Double, normalPrice: Double, bonus: Bonus? = null): Offer {
        val now = LocalDateTime.now().withNano(0)
        return Offer(
            activityId, offerId, Chain(chainId, chainName), title, title, MonetaryValue(price), MonetaryValue(normalPrice),
            MonetaryValue(normalPrice - price), null, bonus, Category2("Dagligvarer", 1), type, false, false, false,
            now.minusDays(1), now.plusDays(6), null, null, null
        )
    }
}

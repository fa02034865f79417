// Stand-in for the app's backend, gateway "stampCards": the stamp-card offers and their activation
// (offers/data/core/stampcards/StampCardOffersWebService.StampCardOffersApi).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.offers.data.model.StampCardDetailsModel
import dk.meldenia.coopplus.offers.data.model.StampCardOfferModel
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.LocalDateTime

/**
 * GET cards lists the stamp cards; PUT cards/{campaignId}/activate activates one, so that later reads
 * return it active and count it among the activated cards.
 */
class StampCardOffersEndpoints(gson: Gson) : GatewayEndpoints("stampCards", gson) {

    val cards = mutableListOf(
        card("sc-1", "Kaffekort", "Køb 5 kaffe, få den 6. gratis", listOf("SuperBrugsen", "Kvickly"), 6),
        card("sc-2", "Brødkort", "Køb 9 brød, få det 10. gratis", listOf("Coop 365"), 10)
    )

    fun card(id: String, name: String, details: String, chains: List<String>, requiredStamps: Int): StampCardOfferModel {
        val now = LocalDateTime.now().withNano(0)
        return StampCardOfferModel(
            false, 0,
            StampCardDetailsModel(id, name, details, "", "", chains, requiredStamps, 0, 1, now.minusDays(7), now.plusDays(30))
        )
    }

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "cards") -> ok(cards.toList())
        call.matches("PUT", "cards", "*", "activate") -> activate(call.segments[1])
        else -> null
    }

    private fun activate(id: String): MockResponse {
        val index = cards.indexOfFirst { it.cardDetails.id == id }
        if (index < 0) return MockResponse().setResponseCode(404)
        val card = cards[index]
        if (!card.isActive) {
            cards[index] = card.copy(
                isActive = true,
                cardDetails = card.cardDetails.copy(cardActivatedCount = card.cardDetails.cardActivatedCount + 1)
            )
        }
        return noContent()
    }
}

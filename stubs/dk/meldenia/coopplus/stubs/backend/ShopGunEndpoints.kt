// Stand-in for the e-paper catalogue REST host (ShopGun API v2): the paths start at the host's root
// ("/v2/…"), both from offers/data/shopgun/ShopGunWebService (catalogue images, offer search) and from the
// ShopGun SDK stand-in's CatalogConfiguration (a catalogue's pages and hotspots).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.offers.data.model.CatalogImages
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.Images
import okhttp3.mockwebserver.MockResponse

/**
 * The catalogues by id, each with its page images and its hotspots, and the searchable offers. An offer
 * added to [offers] is found by a search for a word of its heading among its dealer ids.
 */
class ShopGunEndpoints(gson: Gson) : GatewayEndpoints("v2", gson) {

    class Hotspot(val page: Int, val left: Float, val top: Float, val right: Float, val bottom: Float,
                  val offerId: String?, val heading: String?, val runFrom: String?, val runTill: String?)

    class Catalogue(val id: String, val cover: Images, val pages: List<Images>, val hotspots: MutableList<Hotspot>)

    val catalogues = mutableMapOf<String, Catalogue>()
    val offers = mutableListOf<EpaperQueryOffer>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "catalogs", "*") -> catalogues[call.segments[1]]?.let { ok(CatalogImages(it.cover)) } ?: notFound()
        call.matches("GET", "catalogs", "*", "pages") -> catalogues[call.segments[1]]?.let { ok(it.pages) } ?: notFound()
        call.matches("GET", "catalogs", "*", "hotspots") -> catalogues[call.segments[1]]?.let { catalogue ->
            ok(catalogue.hotspots.map { hotspot ->
                mapOf(
                    "page" to hotspot.page, "left" to hotspot.left, "top" to hotspot.top,
                    "right" to hotspot.right, "bottom" to hotspot.bottom,
                    "offer" to hotspot.offerId?.let {
                        mapOf("id" to it, "heading" to hotspot.heading.orEmpty(), "run_from" to hotspot.runFrom, "run_till" to hotspot.runTill)
                    }
                )
            })
        } ?: notFound()
        call.matches("GET", "offers", "search") -> {
            val query = call.query("query").orEmpty().trim().lowercase()
            val dealers = call.query("dealer_ids").orEmpty().split(",").filter { it.isNotEmpty() }.toSet()
            ok(offers.filter { offer ->
                (dealers.isEmpty() || offer.dealerId in dealers) &&
                    (query.isEmpty() || query.split(" ").any { it.isNotEmpty() && offer.heading.lowercase().contains(it) })
            })
        }
        else -> null
    }

    private fun notFound() = MockResponse().setResponseCode(404)
}

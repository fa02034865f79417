// Stand-in for the app's backend, gateway "store": stores with positions and opening hours
// (stores/data/coop/web/stores/StoresWebService), and the member's chosen store on gateway "member"
// (profile/data/ProfileWebService: {memberId}/AssociatedStore).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.stores.data.coop.web.stores.LocationModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.OpeningHoursModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoreModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoreWrapperModel
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class StoreEndpoints(gson: Gson) : GatewayEndpoints("store", gson) {

    /** The stores, open 8 to 21 today and tomorrow. */
    val stores = mutableListOf(
        store(2001, 2100, "SuperBrugsen", "SuperBrugsen Østerbro", "Nordre Frihavnsgade 1", "København Ø", "33001122", 55.6960, 12.5800, true),
        store(2002, 2200, "Kvickly", "Kvickly Nørrebro", "Nørrebrogade 50", "København N", "33002233", 55.6920, 12.5520, false),
        store(2003, 8000, "Fakta", "Fakta Aarhus C", "Frederiksgade 10", "Aarhus C", "86001122", 56.1560, 10.2080, false),
        store(2004, 2300, "Coop 365", "Coop 365 Amager", "Amagerbrogade 100", "København S", "33004455", 55.6640, 12.6000, true)
    )

    fun store(kardex: Long, zipcode: Int, group: String, name: String, address: String, city: String, phone: String,
              lat: Double, lng: Double, scanPay: Boolean): StoreModel {
        val today = LocalDate.now()
        val hours = (0L..1L).map { day ->
            OpeningHoursModel("8-21", today.plusDays(day).atTime(LocalTime.of(8, 0)), today.plusDays(day).atTime(LocalTime.of(21, 0)))
        }
        return StoreModel(kardex, zipcode, group, name, address, city, phone, LocationModel(listOf(lat, lng)), hours, scanPay, kardex)
    }

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "markers") -> ok(mapOf("Data" to stores.map { marker(it) }))
        call.matches("POST", "shopformap") -> ok(mapOf("Data" to stores.filter(filter(call.body))))
        call.matches("GET", "*") -> call.segments[0].toLongOrNull()?.let { kardex ->
            stores.firstOrNull { it.kardex == kardex }?.let { ok(StoreWrapperModel(it)) } ?: MockResponse().setResponseCode(404)
        }
        else -> null
    }

    /** A marker as GeoStoreMarker reads it: K, N and L. */
    private fun marker(store: StoreModel) =
        mapOf("K" to store.kardex, "N" to store.name, "L" to mapOf("coordinates" to store.location.coordinates))

    /** The Radius and RetailGroup filters of a StoreFilterModel body; a store passes when it meets all of them. */
    private fun filter(body: String): (StoreModel) -> Boolean {
        val filters = gson.fromJson(body, JsonObject::class.java)?.getAsJsonArray("Filters")?.map { it.asJsonObject }.orEmpty()
        return { store ->
            filters.all { f ->
                when (f.get("Type")?.asString) {
                    "Radius" -> distance(f.get("Lat").asDouble, f.get("Lon").asDouble, store.location.latitude, store.location.longitude) <= f.get("Distance").asInt
                    "RetailGroup" -> f.getAsJsonArray("RetailGroups").any { it.asString == store.retailGroup.canonicalName }
                    else -> true
                }
            }
        }
    }

    /** Metres between two points (haversine). */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6_371_000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * r * asin(sqrt(a))
    }
}

/**
 * Gateway "member": the store each member has chosen. PUT {memberId}/AssociatedStore/{storeId} stores it,
 * GET {memberId}/AssociatedStore reads it back (404 while none is chosen).
 */
class AssociatedStoreEndpoints(gson: Gson, private val stores: StoreEndpoints) : GatewayEndpoints("member", gson) {

    val associated = mutableMapOf<Long, AssociatedStore>()

    override fun answer(call: BackendCall): MockResponse? {
        val memberId = call.segments.firstOrNull()?.toLongOrNull() ?: return null
        return when {
            call.matches("GET", "*", "AssociatedStore") ->
                associated[memberId]?.let { ok(it) } ?: MockResponse().setResponseCode(404)
            call.matches("PUT", "*", "AssociatedStore", "*") -> {
                val kardex = call.segments[2].toLongOrNull() ?: return MockResponse().setResponseCode(400)
                val store = stores.stores.firstOrNull { it.kardex == kardex } ?: return MockResponse().setResponseCode(404)
                // AssociatedStore is read-only outside Gson, so it is built the way the app reads it.
                associated[memberId] = gson.fromJson(
                    gson.toJson(mapOf("kardex" to mapOf("kardexNumber" to store.kardex, "parentKardexNumber" to 0), "name" to store.name)),
                    AssociatedStore::class.java
                )
                noContent()
            }
            else -> null
        }
    }
}

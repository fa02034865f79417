/*
 * Checks findNearestStore with stores placed due north or south of a device at latitude 56.0,
 * longitude 10.0, so each distance follows from the latitude difference alone.
 */
package dk.meldenia.coopplus.stores.factory

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.location.Location as DeviceLocation

// HOME-4 and SF-1: the nearest store to the user within a kilometre.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreLocationTest {

    private val chain = Chain("1", "Kvickly", rank = 1)

    // About 111 m per 0.001 degree of latitude.
    private fun store(id: String, latitude: Double) =
        Store(id, id.toLong(), "Store $id", Location(coordinates = Coordinates(latitude, 10.0)), chain = chain)

    private val here = DeviceLocation("gps").apply { latitude = 56.0; longitude = 10.0 }

    @Test
    fun `the nearest store within a kilometre is found`() {
        // At about 111 m per 0.001 degree, the stores lie about 780 m, 330 m and 560 m away, so
        // store 2 is the nearest.
        val stores = listOf(store("1", 56.007), store("2", 56.003), store("3", 55.995))

        assertEquals("2", findNearestStore(here, stores)?.id)
    }

    @Test
    fun `no store within the distance finds none`() {
        assertNull(findNearestStore(here, listOf(store("1", 56.02))))
        // A store about 2.2 km off lies beyond the kilometre, and one about 330 m off exceeds a
        // maxDistance of 200.0.
        assertNull(findNearestStore(here, listOf(store("2", 56.003)), maxDistance = 200.0))
    }
}

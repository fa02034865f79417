package dk.meldenia.coopplus.core.cache

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// PR-1: the food account's balance comes from the account data's CacheLoader; on a first start (an expired timestamp
// with nothing stored yet) its read of the stored data must not replace the answer a load published meanwhile.
class CacheLoaderTest {

    @Test
    fun `a load that answers while the stored data is read stays the value`() {
        var stored = "nothing stored"
        val readStarted = CountDownLatch(1)
        val finishRead = CountDownLatch(1)
        val firstRead = AtomicBoolean(true)
        val timestamps = object : KeyValueStore {
            val values = mutableMapOf("account-data" to 1L)
            override fun getLong(dataKey: String) = values.getValue(dataKey)
            override fun putLong(dataKey: String, value: Long) { values[dataKey] = value }
        }
        val loader = CacheLoader.Builder<String>("account-data")
            .loader { Single.just("balance 500") }
            .cache({ loaded -> stored = loaded; true }, {
                // The first read (at activation) is slow: it has read the store when the load answers.
                val read = stored
                if (firstRead.getAndSet(false)) { readStarted.countDown(); finishRead.await() }
                read
            })
            .expiry(60_000, timestamps)
            .build()

        val values = loader.values().test()
        readStarted.await()
        val load = loader.load(false).test()
        Thread.sleep(300)
        finishRead.countDown()
        load.await(5, TimeUnit.SECONDS)
        Thread.sleep(300)

        assertEquals("balance 500", values.values().last())
    }
}

package dk.meldenia.coopplus.core.cache

import org.junit.Test

// PR-2 and PR-5: the food account's state reaches the Prime screens through a ReplayCache, whose stream a caller takes
// before it subscribes (load().andThen(values())); one screen leaving must not leave the next one without values.
class ReplayCacheTest {

    @Test
    fun `a stream taken before the last subscriber left gets the values as a newer subscriber does`() {
        val cache = ReplayCache<String>()
        val taken = cache.values()
        cache.values().subscribe().dispose()

        val early = taken.test()
        val late = cache.values().test()
        cache.publish("ACTIVE")

        early.assertValue("ACTIVE")
        late.assertValue("ACTIVE")
    }
}

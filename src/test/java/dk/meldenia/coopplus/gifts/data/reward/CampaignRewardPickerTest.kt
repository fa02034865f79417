/*
 * Parses three campaigns with priorities 5, 1 and 0 through the app's own Gson, built by AppModule
 * with its type adapters and deserializers, and checks which one currentCampaign picks for a list
 * of triggers. The pick is matched to a campaign by triggerId and comes back as a value with get()
 * and isPresent.
 */
package dk.meldenia.coopplus.gifts.data.reward

import dk.meldenia.coopplus.core.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

// GIFT-2: the game played is the available campaign of the lowest priority value.
class CampaignRewardPickerTest {

    // As the gifts service answers it, read with the app's Gson.
    private val campaigns = AppModule().run { provideGson(provideTypeAdapters(), provideDeserializers()) }
        .fromJson("""{"ExternalWebGameList":[
            {"Priority":5,"TriggerId":1,"Name":"game 1","GameUrl":"https://games.example/1"},
            {"Priority":1,"TriggerId":2,"Name":"game 2","GameUrl":"https://games.example/2"},
            {"Priority":0,"TriggerId":3,"Name":"game 3","GameUrl":"https://games.example/3"}]}""", CampaignWrapper::class.java)

    @Test
    fun `the available campaign with the lowest priority is played`() {
        // Only trigger 3 has exceeded its attempts, and trigger 2 cannot be won; the expected pick
        // shows that the first rules a campaign out while the second does not.
        val triggers = listOf(
            TriggerInfo(1, isActive = true, isHasExceededAttempts = false, isPossibleToWin = true),
            TriggerInfo(2, isActive = true, isHasExceededAttempts = false, isPossibleToWin = false),
            TriggerInfo(3, isActive = true, isHasExceededAttempts = true, isPossibleToWin = true)
        )

        // Trigger 3 has the lowest priority (0) but is used up, so of 1 (priority 5) and 2
        // (priority 1) the lower value wins: 2.
        assertEquals(2L, campaigns.currentCampaign(triggers).get().triggerId)
    }

    @Test
    fun `no campaign is played when every trigger is inactive, used up or missing`() {
        // Trigger 2 is absent from the list, so its campaign is skipped even though its priority
        // would win.
        val triggers = listOf(
            TriggerInfo(1, isActive = false, isHasExceededAttempts = false, isPossibleToWin = true),
            TriggerInfo(3, isActive = true, isHasExceededAttempts = true, isPossibleToWin = true)
        )

        assertFalse(campaigns.currentCampaign(triggers).isPresent)
    }
}

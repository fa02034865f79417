// Stand-in for the app's backend, gateway "member": the member's news feed below the front page's blobs
// (newsfeed/data/NewsFeedWebService.NewsFeedApi getFeeds).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.newsfeed.data.NewsFeedItem
import okhttp3.mockwebserver.MockResponse

class NewsFeedEndpoints(gson: Gson) : GatewayEndpoints("member", gson) {

    /** The feed items by member number; a member without any gets an empty feed. */
    val feeds = mutableMapOf<Long, MutableList<NewsFeedItem>>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "*", "Feeds") -> ok(feeds[call.segments[0].toLong()].orEmpty())
        else -> null
    }
}

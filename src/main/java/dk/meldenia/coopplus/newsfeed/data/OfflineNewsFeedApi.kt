/*
 * Serves the newsfeed from the bundled asset newsfeed/newsfeed.json, parsed with Gson, in place of
 * a server request.
 */
package dk.meldenia.coopplus.newsfeed.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.reactivex.Single

class OfflineNewsFeedApi(
    api: NewsFeedWebService.NewsFeedApi,
    private val context: Context,
    private val gson: Gson
) : NewsFeedWebService.NewsFeedApi {
    /**
     * The file is read and parsed when this method is called, so read or parse errors are thrown
     * here instead of being delivered through the Single.
     */
    override fun fetchNewsFeedItems(memberId: Long): Single<List<NewsFeedItem>> {
        val jsonString = AndroidUtils.readAssetFile(context, "newsfeed/newsfeed.json")
        return Single.just(gson.fromJson<List<NewsFeedItem>>(jsonString, NewsFeedItemListTypeToken().type))
    }

    private class NewsFeedItemListTypeToken : TypeToken<List<NewsFeedItem>>(){}
}

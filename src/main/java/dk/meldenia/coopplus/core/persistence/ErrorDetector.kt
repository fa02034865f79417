/*
 * Checks an OkHttp response for errors, with Gson available for parsing.
 */
package dk.meldenia.coopplus.core.persistence

import com.google.gson.Gson
import okhttp3.Response

interface ErrorDetector {
    fun checkResponse(response: Response, gson: Gson)
}

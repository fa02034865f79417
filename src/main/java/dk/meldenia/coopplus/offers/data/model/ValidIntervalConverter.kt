/*
 * Turns ValidInterval lists into JSON text and back, creating a new Gson instance on each call.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ValidIntervalConverter {

    fun parseValidIntervals(string: String): List<ValidInterval> =
        Gson().fromJson(
            string,
            object : TypeToken<List<ValidInterval>>() {}.type
        )

    fun toJson(validIntervals: List<ValidInterval>): String = Gson().toJson(validIntervals)
}

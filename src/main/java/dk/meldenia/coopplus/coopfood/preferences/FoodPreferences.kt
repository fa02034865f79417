/*
 * Persists the food config as Gson JSON and the latest search terms as one pipe-joined string in
 * SharedPreferences through PrefsBase delegates, with an empty string meaning nothing is stored.
 * onDestroy wipes both through clearAll.
 */
package dk.meldenia.coopplus.coopfood.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import dk.meldenia.coopplus.coopfood.data.config.CfConfigResponse
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

class FoodPreferences(prefs: SharedPreferences,
                      private val gson: Gson)
    : PrefsBase(prefs), Destroyable {

    private val foodConfigPref = stringPref(FOOD_CONFIG, "")
    private val searchTermsPref = stringPref(SEARCH_TERMS, "")
    private var foodConfig by foodConfigPref
    private var latestSearchTerms by searchTermsPref

    override fun onDestroy() {
        clearAll()
    }

    fun getFoodConfig(): CfConfigResponse? {
        val foodConfigString = readFoodConfig()
        // A stored empty string yields null instead of being passed to Gson.
        return if (foodConfigString.isEmpty()) {
            null
        } else {
            gson.fromJson(foodConfigString, CfConfigResponse::class.java)
        }
    }

    fun getLatestSearchTerms(): List<String> {
        val searchTerms = readSearchTerms()
        // Empty storage gives an empty list rather than a list with one empty term. For example,
        // "milk|bread" gives [milk, bread].
        return if (searchTerms.isEmpty()) {
            ArrayList()
        } else {
            searchTerms.split(SPLIT_CHAR).toList()
        }
    }

    fun saveFoodConfig(config: CfConfigResponse) {
        val jsonData = gson.toJson(config)
        writeFoodConfig(jsonData)
    }

    fun saveLatestSearchTerms(terms: List<String>) {
        // A term that itself contains | comes back as two terms from getLatestSearchTerms. An
        // empty list stores an empty string, which is read back as an empty list.
        writeSearchTerms(terms.joinToString(separator = SPLIT_CHAR))
    }

    private fun writeSearchTerms(searchTerm: String) {
        latestSearchTerms = searchTerm
    }

    private fun readFoodConfig(): String {
        return foodConfig
    }

    private fun readSearchTerms(): String {
        return latestSearchTerms
    }

    private fun writeFoodConfig(foodConfigString: String) {
        foodConfig = foodConfigString
    }

    companion object {
        private const val FOOD_CONFIG = "food.config"
        private const val SEARCH_TERMS = "search.terms"
        private const val SPLIT_CHAR: String = "|"
    }


}

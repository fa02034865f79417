/*
 * Gson target for a paged reply; list stays null when absent.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName

class PagedResponse<T> {
    @SerializedName("list")
    val list: List<T>? = null
}

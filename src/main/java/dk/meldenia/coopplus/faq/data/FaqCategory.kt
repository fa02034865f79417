/*
 * Gson model of one FAQ category: its name and optional post list.
 */
package dk.meldenia.coopplus.faq.data

import com.google.gson.annotations.SerializedName

data class FaqCategory(
        @SerializedName("Name") val name: String,
        @SerializedName("FAQPostList") val posts: List<FaqPost>?
)

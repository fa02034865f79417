/*
 * Gson fills each field from its primary key or any alternate key listed.
 */
package dk.meldenia.coopplus.faq.data

import com.google.gson.annotations.SerializedName

data class FaqPost(
        @SerializedName(value = "name", alternate = ["Name", "title"]) val name: String,
        @SerializedName(value = "url", alternate = ["Url", "contentFileName"]) val url: String
)

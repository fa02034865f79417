package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

// Simple class used for wrapping the URL for items in Gson
data class UrlHolder(
    @SerializedName("url")
    var url: String?
)

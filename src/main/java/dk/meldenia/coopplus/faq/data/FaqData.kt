/*
 * Gson root of a FAQ response; only the category list is declared non-null, other fields may be
 * absent.
 */
package dk.meldenia.coopplus.faq.data

import com.google.gson.annotations.SerializedName

data class FaqData(
        @SerializedName("CategoryList") val categorylist: List<FaqCategory>,
        @SerializedName("FAQPostList") val faqList: List<FaqPost>?,
        @SerializedName("SectionInfoText") val info: String?,
        @SerializedName("Status") val status: FaqStatus?
)

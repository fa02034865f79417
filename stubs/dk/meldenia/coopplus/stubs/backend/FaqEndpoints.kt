// Stand-in for the app's backend, gateway "mobile": the FAQ (faq/data/FaqWebService.FAQApi faq and
// faqgeneric) and the answer pages the FAQ opens in its web view (FaqPost.url).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.faq.data.FaqCategory
import dk.meldenia.coopplus.faq.data.FaqData
import dk.meldenia.coopplus.faq.data.FaqPost
import okhttp3.mockwebserver.MockResponse

/**
 * Answers the FAQ from [categories] and [questions]; each post's url is this server's page for it
 * (GET faq/post/{id}, served from [answers]). The user type and section of the last read are kept in
 * [lastQuery].
 */
class FaqEndpoints(gson: Gson) : GatewayEndpoints("mobile", gson) {

    /** Category name to the ids of its posts; the category screen matches its type against the name. */
    val categories = linkedMapOf(
        "Medlemskab" to listOf("membership-card", "change-details"),
        "Betaling" to listOf("pay-in-app")
    )

    /** The ids of the posts the overview lists as questions. */
    val questions = mutableListOf("membership-card", "pay-in-app")

    /** Post id to its title and answer text. */
    val answers = linkedMapOf(
        "membership-card" to ("Hvor finder jeg mit medlemskort?" to "Dit medlemskort ligger under Mere."),
        "change-details" to ("Hvordan ændrer jeg mine oplysninger?" to "Du ændrer dine oplysninger under Profil."),
        "pay-in-app" to ("Hvordan betaler jeg i appen?" to "Du betaler med et kort, du har tilknyttet i appen.")
    )

    var lastQuery: Pair<String?, String?>? = null

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "faq") -> {
            lastQuery = call.query("userTypeId") to call.query("sectionId")
            ok(faqData(call))
        }
        call.matches("GET", "faqgeneric") -> {
            lastQuery = call.query("userTypeId") to call.query("id")
            ok(faqData(call))
        }
        call.matches("GET", "faq", "post", "*") -> answers[call.segments[2]]?.let { (title, text) ->
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                    "<body><h1>$title</h1><p>$text</p></body></html>")
        } ?: MockResponse().setResponseCode(404)
        else -> null
    }

    private fun faqData(call: BackendCall): FaqData = FaqData(
        categorylist = categories.map { (name, ids) -> FaqCategory(name, ids.mapNotNull { post(call, it) }) },
        faqList = questions.mapNotNull { post(call, it) },
        info = null,
        status = null
    )

    /** The post's page lies beside the call's own url, so it works whatever port the server took. */
    private fun post(call: BackendCall, id: String): FaqPost? = answers[id]?.let { (title, _) ->
        val url = call.request.requestUrl!!.newBuilder()
            .query(null)
            .removePathSegment(call.request.requestUrl!!.pathSize - 1)
            .addPathSegments("faq/post/$id")
            .build()
        FaqPost(title, url.toString())
    }
}

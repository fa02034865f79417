// Stand-in for the QuickCoop web shop, gateway "quickCoop", whose base URL the app shows in a web view
// (quickcoop/main/QuickCoopMainViewModel). Its page lists the basket a test fills, as the member would on the
// page; the page's pay link registers the basket as an order to be paid in the app (PaymentEndpoints.webShopOrder)
// and sends the page to the app's payment hand-off (https://static.checkout.example/express?paymentId=…&redirectUrl=…);
// the order page the app opens after the payment shows whether the payment backend holds the order as paid.
// Nothing here pays.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.Store
import okhttp3.mockwebserver.MockResponse

class QuickCoopEndpoints(gson: Gson, private val payment: PaymentEndpoints, private val member: PaymentMemberEndpoints) :
    GatewayEndpoints("quickCoop", gson) {

    /** The basket on the shop's page: each product's name and price. */
    val basket = mutableMapOf<String, Float>()

    private var orders = 0

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET") -> page(basket.entries.joinToString("") { "<p>${it.key} ${it.value}</p>" } + "<a href=\"pay\">Betal</a>")
        call.matches("GET", "pay") -> if (basket.isEmpty()) page("Kurven er tom") else {
            val paymentId = "quickcoop-${++orders}"
            payment.webShopOrder(paymentId, basket.values.sum(), Store("QuickCoop", "kvickly", "KVICKLY", "1"))
            basket.clear()
            val order = call.request.requestUrl!!.resolve("orders/$paymentId")!!
            MockResponse().setResponseCode(302).setHeader("Location", "https://static.checkout.example/express?paymentId=$paymentId" +
                "&redirectUrl=" + java.net.URLEncoder.encode(order.toString(), "UTF-8"))
        }
        call.matches("GET", "orders", "*") -> member.payments[call.segments[1]]?.let {
            page(if (it.state == PaymentState.CONFIRMED) "Betalt" else "Ikke betalt")
        }
        else -> null
    }

    private fun page(body: String) = MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>$body</body></html>")
}

// Stand-in for the app's backend, gateway "gifts": game campaigns, their triggers, reservations and won
// tickets, the prizes a ticket offers and the rewards picked with it
// (gifts/data/reward/GiftsWebService.GiftsApi), plus the campaign game's web page.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dk.meldenia.coopplus.gifts.data.reward.Reservation
import dk.meldenia.coopplus.gifts.data.reward.ReservationIdWrapper
import dk.meldenia.coopplus.gifts.data.reward.RewardRequest
import dk.meldenia.coopplus.gifts.data.reward.Ticket
import dk.meldenia.coopplus.gifts.data.reward.TicketIdWrapper
import dk.meldenia.coopplus.gifts.data.reward.TriggerInfo
import dk.meldenia.coopplus.gifts.data.reward.WebGameCampaign
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

class GiftsEndpoints(gson: Gson, private val auth: AuthEndpoints) : GatewayEndpoints("gifts", gson) {

    /** The running game campaigns; each names its trigger. */
    val campaigns = mutableListOf<WebGameCampaign>()

    /** The triggers by id; a reservation on one wins when it is possible to win. */
    val triggers = mutableMapOf<Long, TriggerInfo>()

    /** The prizes a won ticket lets the member choose from. */
    val prizes = mutableListOf<Offer>()

    /** Won tickets and picked rewards of each member; a reward is kept in the JSON form the app reads. */
    val tickets = mutableMapOf<Long, MutableList<Ticket>>()
    val rewards = mutableMapOf<Long, MutableList<JsonObject>>()

    private class Open(val triggerId: Long, val member: Long?, val reservation: Reservation)

    private val reservations = mutableMapOf<String, Open>()

    override fun answer(call: BackendCall): MockResponse? = when {
        // The body CampaignWrapper reads: its game list under "ExternalWebGameList".
        call.matches("GET", "gamecampaigns") -> ok(mapOf("ExternalWebGameList" to campaigns.toList()))
        call.matches("GET", "triggers") -> ok(triggers.values.toList())
        call.matches("POST", "triggers", "*", "reservations") -> reserve(call)
        call.matches("POST", "triggers", "*", "tickets") -> finish(call)
        call.matches("GET", "members", "*", "tickets") -> ok(tickets[member(call)].orEmpty())
        call.matches("GET", "members", "*", "tickets", "*") ->
            if (tickets[member(call)].orEmpty().any { it.ticketId == call.segments[3] }) ok(prizes.toList())
            else MockResponse().setResponseCode(404)
        // A won ticket is listed among the rewards under its own id, the reward whose prize the member is still to pick.
        call.matches("GET", "members", "*", "rewards") ->
            ok(rewards[member(call)].orEmpty() + tickets[member(call)].orEmpty().map { rewardJson(ticketOffer(it)) })
        call.matches("POST", "members", "*", "rewards") -> pick(call)
        // The game's web page: its links finish the game the way GameWebViewModel reads them.
        call.matches("GET", "game") -> gamePage(call.query("win")?.toBoolean() ?: false)
        else -> null
    }

    private fun member(call: BackendCall): Long? = call.segments.getOrNull(1)?.toLongOrNull()

    private fun reserve(call: BackendCall): MockResponse {
        val trigger = triggers[call.segments[1].toLongOrNull()] ?: return MockResponse().setResponseCode(404)
        if (!trigger.isAvailable) return MockResponse().setResponseCode(409)
        val reservation = Reservation(UUID.randomUUID().toString(), trigger.isPossibleToWin, Instant.now().toString())
        reservations[reservation.reservationId!!] =
            Open(trigger.triggerId, auth.memberOf(call)?.membershipNumber, reservation)
        return ok(reservation)
    }

    /** Closes a reservation; a won one becomes a ticket of the member who reserved it. */
    private fun finish(call: BackendCall): MockResponse {
        val id = gson.fromJson(call.body, ReservationIdWrapper::class.java)?.reservationId
        val open = id?.let { reservations.remove(it) } ?: return MockResponse().setResponseCode(404)
        if (!open.reservation.isWin) return noContent()
        val now = LocalDateTime.now()
        val ticket = Ticket(UUID.randomUUID().toString(), now.toString(), now.plusDays(30).toString())
        open.member?.let { tickets.getOrPut(it) { mutableListOf() }.add(ticket) }
        return ok(TicketIdWrapper(ticket.ticketId))
    }

    /** Spends the ticket on one of its prizes, which becomes a reward of the member. */
    private fun pick(call: BackendCall): MockResponse {
        val member = member(call) ?: return MockResponse().setResponseCode(404)
        val request = gson.fromJson(call.body, RewardRequest::class.java)
        val prize = prizes.firstOrNull { it.activityId == request.activityId }
        val own = tickets[member].orEmpty()
        if (prize == null || own.none { it.ticketId == request.ticketId }) return MockResponse().setResponseCode(404)
        tickets[member]?.removeAll { it.ticketId == request.ticketId }
        addReward(member, prize)
        return noContent()
    }

    /** Gives the member a reward for the prize, in the form GET members/{memberId}/rewards answers. */
    fun addReward(member: Long, prize: Offer) {
        rewards.getOrPut(member) { mutableListOf() }.add(rewardJson(prize))
    }

    /** The prize still to be picked with a won ticket, as a reward offer titled [TICKET_TITLE]. */
    private fun ticketOffer(ticket: Ticket) = Offer(
        ticket.ticketId!!, ticket.ticketId!!, null, TICKET_TITLE, null, null, null, null, null, null, null, OfferType.REWARD,
        false, false, false, LocalDateTime.parse(ticket.validFromDate), LocalDateTime.parse(ticket.validToDate), null, null, null
    )

    private fun rewardJson(prize: Offer): JsonObject {
        val from = gson.toJsonTree(prize.validFromDate)
        val to = gson.toJsonTree(prize.validToDate)
        return JsonObject().apply {
            addProperty("activityId", prize.activityId)
            add("activityInfo", gson.toJsonTree(prize))
            addProperty("type", "gift")
            addProperty("usagesMax", 1)
            addProperty("usagesRemaining", 1)
            add("validFromDate", from)
            add("validToDate", to)
            add("validIntervals", JsonArray().apply {
                add(JsonObject().apply { add("fromDate", from); add("toDate", to) })
            })
        }
    }

    private fun gamePage(win: Boolean): MockResponse = MockResponse()
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><body><h1>${if (win) "You won" else "No win this time"}</h1>" +
            "<a id=\"finish\" href=\"coop-game-finish:?isWin=$win\">OK</a>" +
            "<a id=\"done\" href=\"coop-game-done:\">Close</a></body></html>")

    private companion object {
        const val TICKET_TITLE = "Vælg din gave"
    }
}

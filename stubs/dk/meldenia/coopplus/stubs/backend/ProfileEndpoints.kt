// Stand-in for the app's backend, gateway "member": the member's profile
// (profile/data/ProfileWebService.MemberApi {memberId}, {memberId}/short, {memberId}/contact, {memberId}/household).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dk.meldenia.coopplus.profile.data.Profile
import dk.meldenia.coopplus.profile.data.ShortProfile
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.LocalDate

/**
 * Keeps each member's profile in the form the app reads it (Profile's JSON). The personal, contact and
 * household updates the app sends (PersonalInformation, BasicContactInfo, HouseholdInformation) are
 * written into it, so a later read returns them. A member not seen before gets an empty active profile.
 */
class ProfileEndpoints(gson: Gson) : GatewayEndpoints("member", gson) {

    val profiles = mutableMapOf<Long, JsonObject>()

    fun profile(memberId: Long): JsonObject = profiles.getOrPut(memberId) {
        gson.toJsonTree(Profile(membershipId = memberId, status = Profile.Status.ACTIVE)).asJsonObject
    }

    override fun answer(call: BackendCall): MockResponse? {
        val memberId = call.segments.firstOrNull()?.toLongOrNull() ?: return null
        return when {
            call.matches("GET", "*") -> ok(gson.fromJson(profile(memberId), Profile::class.java))
            call.matches("GET", "*", "short") -> ok(gson.fromJson(profile(memberId), ShortProfile::class.java))
            call.matches("PUT", "*") -> {
                writePersonalInformation(profile(memberId), gson.fromJson(call.body, JsonObject::class.java))
                noContent()
            }
            call.matches("PUT", "*", "contact") -> {
                val contact = gson.fromJson(call.body, JsonObject::class.java)
                val profile = profile(memberId)
                copy(contact, "mobilePhoneNumber", profile, "mobilePhoneNumber")
                copy(contact, "email", profile, "email")
                noContent()
            }
            call.matches("PUT", "*", "household") -> {
                profile(memberId).add("householdInformation", gson.fromJson(call.body, JsonObject::class.java))
                noContent()
            }
            else -> null
        }
    }

    /**
     * PersonalInformation's fields go where Profile reads them: names, phones and e-mail at the top,
     * the address fields under "address", the contact permissions under "consent" and the birth date
     * (day, month, year) as Profile's date.
     */
    private fun writePersonalInformation(profile: JsonObject, info: JsonObject) {
        for (name in listOf("firstName", "lastName", "phoneNumber", "mobilePhoneNumber", "email", "gender")) {
            copy(info, name, profile, name)
        }
        val address = profile.getAsJsonObject("address") ?: JsonObject().also { profile.add("address", it) }
        for (name in listOf("coName", "zipCode", "streetName", "houseNumber", "houseLetter", "floorPlacement")) {
            copy(info, name, address, name)
        }
        copy(info, "houseFloor", address, "floor")
        val consent = profile.getAsJsonObject("consent") ?: JsonObject().also { profile.add("consent", it) }
        copy(info, "receiveEmailOffers", consent, "receiveOfferEmail")
        copy(info, "allowPhoneContact", consent, "allowPhoneContact")
        copy(info, "receiveMailOffers", consent, "allowPaperMailContact")
        info.getAsJsonObject("birthDate")?.let { date ->
            val birthDate = LocalDate.of(date.get("year").asInt, date.get("month").asInt, date.get("day").asInt)
            profile.add("birthDate", gson.toJsonTree(birthDate))
        }
    }

    private fun copy(from: JsonObject, fromName: String, to: JsonObject, toName: String) {
        val value: JsonElement = from.get(fromName) ?: return
        to.add(toName, value)
    }
}

/*
 * Lists the offer item kinds, each with a fixed title string that can differ from its constant
 * name.
 */
package dk.meldenia.coopplus.offers.domain.models

enum class OfferItemType(val title: String) {
    UNDEFINED("Unknown"),
    MEMBER("MemberOffer"),
    PERSONAL("PersonalOffer"),
    PAPER("PaperOffer"),
    CAMPAIGN("AppKupOffer"),
    REWARD("Reward")
}

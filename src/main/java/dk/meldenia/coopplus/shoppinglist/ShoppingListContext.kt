/*
 * Defines a fixed set of constants, each carrying a camel-case string in text, so callers can pass
 * a constant and read its string form.
 */
package dk.meldenia.coopplus.shoppinglist

enum class ShoppingListContext(val text: String) {
    TEXT("text"),
    TEXT_PREDICTED("textPredicted"),
    FAVORITE("favorite"),
    SPEECH("speech"),
    PREV_PURCHASED_ITEM("previousPurchasedItem"),
    OFFER_SHOPGUN("shopgunOffer"),
    OFFER_LOCAL("localOffer"),
    OFFER_MEMBER("memberOffer"),
    OFFER_PERSONAL("personalOffer"),
    OFFER_REWARD("reward"),
    OFFER_CAMPAIGN("campaignOffer"),
    SHOPGUN_CONVERT("convertToShopgunOffer")
}

/*
 * Maps each in-app destination to an integer action id and an optional deep-link path string, and
 * resolves either key back to its constant. Both lookups in the companion scan the constants in
 * declaration order and return the first match, or null when nothing matches. Because of that
 * ordering, constants that share an id are not equally reachable by id.
 */
package dk.meldenia.coopplus.core.navigation

import dk.meldenia.coopplus.core.navigation.dispatch.NavigationMarker

/**
 * The enum implements NavigationMarker, so each constant can serve as that marker. The action id
 * is private and can only be matched through findByInAppActionId, while the path is public and
 * nullable.
 */
enum class AppLinkImpl(private val inAppActionId: Int, val deepLinkPath: String?) : NavigationMarker {
    /**
     * HOME and MORE share Int.MAX_VALUE, so findByInAppActionId(Int.MAX_VALUE) returns HOME, which
     * is declared first, and never MORE.
     */
    HOME(inAppActionId = Int.MAX_VALUE, deepLinkPath = "Homepage"),
    /**
     * A null deepLinkPath means the constant can be reached only by id, because findByDeepLinkPath
     * compares with equals and a non-null path never equals null.
     */
    MORE(inAppActionId = Int.MAX_VALUE, deepLinkPath = null),
    FOOD_INSPIRATION_LIST(inAppActionId = 1, deepLinkPath = "FoodInspirationList"),
    BONUS_OVERVIEW(inAppActionId = 2, deepLinkPath = "MemberAccount"),
    RECEIPT_LIST(inAppActionId = 3, deepLinkPath = "ReceiptOverview"),
    /**
     * RECEIPT_DETAIL has no path, so it resolves only through its id 4.
     */
    RECEIPT_DETAIL(inAppActionId = 4, deepLinkPath = null),
    PERSONAL_OFFER_LIST(inAppActionId = 5, deepLinkPath = "PersonalOffersList"),
    OTHER_OFFER_LIST(inAppActionId = 6, deepLinkPath = "OtherOffersList"),
    FAQ(inAppActionId = 7, deepLinkPath = "FAQ"),
    ABOUT(inAppActionId = 8, deepLinkPath = "AboutTheProgram"),
    LOCAL_OFFER_LIST(inAppActionId = 9, deepLinkPath = "LocalOfferList"),
    LOCAL_NEWS_LIST(inAppActionId = 10, deepLinkPath = "LocalNewsList"),
    PROFILE(inAppActionId = 11, deepLinkPath = "Profile"),
    /**
     * Ids skip 12 here, and later 30, 49 and 54 to 84, so looking up any of those numbers returns
     * null.
     */
    FIND_STORE(inAppActionId = 13, deepLinkPath = "FindStore"),
    PARTNER_LIST(inAppActionId = 14, deepLinkPath = "PartnerList"),
    PAYMENT(inAppActionId = 15, deepLinkPath = "Payment"),
    STAMPS(inAppActionId = 16, deepLinkPath = "Stamps"),
    MEMBER_OFFER_LIST(inAppActionId = 17, deepLinkPath = "MemberOffers"),
    LEAFLET_OFFER_LIST(inAppActionId = 18, deepLinkPath = "PaperOffers"),
    LEAFLET_OFFER_KVICKLY(inAppActionId = 19, deepLinkPath = "OfferPaperActualKvickly"),
    LEAFLET_OFFER_SUPER_BRUGSEN(inAppActionId = 20, deepLinkPath = "OfferPaperActualSuperBrugsen"),
    LEAFLET_OFFER_DAGLI_BRUGSEN(inAppActionId = 21, deepLinkPath = "OfferPaperActualDagliBrugsen"),
    LEAFLET_OFFER_IRMA(inAppActionId = 22, deepLinkPath = "OfferPaperActualIrma"),
    LEAFLET_OFFER_FAKTA(inAppActionId = 23, deepLinkPath = "OfferPaperActualFakta"),
    GIFTS_FRONT(inAppActionId = 24, deepLinkPath = "GiftsAndPresentsFront"),
    GIFTS_OVERVIEW(inAppActionId = 25, deepLinkPath = "GiftsAndPresentsList"),
    TOP_UP_CREDIT(inAppActionId = 26, deepLinkPath = "TopUpCredit"),
    TOP_UP_BOOST(inAppActionId = 27, deepLinkPath = "TopUpBoost"),
    PAYMENT_CARD(inAppActionId = 28, deepLinkPath = "PaymentCards"),
    COOP_INSURANCE(inAppActionId = 29, deepLinkPath = "Insurance"),
    SHOPPING_LIST(inAppActionId = 31, deepLinkPath = "ShoppingList"),
    SELF_SCANNING(inAppActionId = 32, deepLinkPath = "SelfScanning"),
    COOP_BANK(inAppActionId = 33, deepLinkPath = "CoopBank"),
    SHOPPING_LIST_SHARE(inAppActionId = 34, deepLinkPath = "ShoppingListShare"),
    BONUS_PARTNER(inAppActionId = 35, deepLinkPath = "PartnerBonus"),
    MAGAZINE(inAppActionId = 36, deepLinkPath = "MagazineSamvirke"),
    SHOPPING_CATALOGUE(inAppActionId = 37, deepLinkPath = "CoopShoppingCatalog"),
    SHOPPING_XMAS_CATALOGUE(inAppActionId = 38, deepLinkPath = "CoopShoppingXmas"),
    SHOPPING_COOPMAD_CATALOGUE(inAppActionId = 39, deepLinkPath = "CoopMadCatalog"),
    APP_KUP(inAppActionId = 40, deepLinkPath = "AppKup"),
    OFFER_CATALOGUE_GARDEN_AND_TOYS(inAppActionId = 41, deepLinkPath = "coopdkshoppinghavelivoglegetoej"),
    OFFER_CATALOGUE_GARDEN(inAppActionId = 42, deepLinkPath = "coopdkhaveliv"),
    OFFER_CATALOGUE_SPRING(inAppActionId = 43, deepLinkPath = "coopdkshoppingforaar"),
    OFFER_CATALOGUE_FURNITURE_FDB(inAppActionId = 44, deepLinkPath = "coopdkfdbmoebler"),
    OFFER_CATALOGUE_CHILDREN(inAppActionId = 45, deepLinkPath = "coopdkboern"),
    OFFER_CATALOGUE_BOOKS(inAppActionId = 46, deepLinkPath = "coopdkbogtilbud"),
    OFFER_CATALOGUE_BAGS(inAppActionId = 47, deepLinkPath = "coopdkshoppingtaskerogkufferter"),
    OFFER_CATALOGIE_GRILL(inAppActionId = 48, deepLinkPath = "coopGrillCatalogue"),
    /**
     * SCAN_PAY has no path, so only id 50 reaches it.
     */
    SCAN_PAY(inAppActionId = 50, deepLinkPath = null),
    PRIME_ACCOUNT(inAppActionId = 51, deepLinkPath = "PrimeAccount"),
    PRIME_BENEFITS(inAppActionId = 52, deepLinkPath = "PrimeBenefits"),
    VOUCHERS_LIST(inAppActionId = 53, deepLinkPath = "VouchersList"),
    COOP_FOOD(inAppActionId = 85, deepLinkPath = "coopfood"),
    CO2_FOOTPRINT(inAppActionId = 86, deepLinkPath = "co2footprint"),
    OFFER_CATALOGUE_365(inAppActionId = 88, deepLinkPath = "coop365catalogue"),
    CHAIN_OFFERS(inAppActionId = 89, deepLinkPath = "chainoffers"),
    RECIPES_NOVO_LIST(inAppActionId = 90, deepLinkPath = "ShopAFavorite"),
    /**
     * NORTH and SELF_CHECKOUT both use 100, so an id lookup of 100 yields NORTH. SELF_CHECKOUT
     * also has a null path, so neither lookup returns it.
     */
    NORTH(inAppActionId = 100, deepLinkPath = "TheNorth"),
    SELF_CHECKOUT(inAppActionId = 100, deepLinkPath = null);

    companion object {
        /**
         * The comparison ignores case, so "homepage" or "HOMEPAGE" both give HOME, and
         * "COOPDKHAVELIV" gives OFFER_CATALOGUE_GARDEN. The scan walks values() linearly and
         * returns null for an unknown path.
         */
        fun findByDeepLinkPath(path: String) = values().find {
            path.equals(it.deepLinkPath, ignoreCase = true)
        }

        /**
         * The scan is linear and returns the first constant whose id equals the argument. For
         * example, 4 gives RECEIPT_DETAIL, and an absent id such as 12 gives null.
         */
        fun findByInAppActionId(inAppActionId: Int) = values().find {
            it.inAppActionId == inAppActionId
        }
    }
}

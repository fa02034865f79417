/*
 * Describes each store chain the app knows, with its logo and map pin drawables, banner colour,
 * sort position, ShopGun dealer id and canonical and printable names. Free-form names are resolved
 * to a constant by fromName, which normalises the text and lets a store title override the chain,
 * while dealer ids are resolved by findByDealerId. Any name that cannot be matched falls back to
 * UNKNOWN and is logged. Each constant also derives its trackingName once, when the enum is
 * initialised.
 */
package dk.meldenia.coopplus.core.store

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import dk.meldenia.coopplus.core.R
import dk.meldenia.coopplus.core.services.AppInfo
import timber.log.Timber

/**
 * A list of all the known retail groups
 */
@Keep
enum class RetailGroup(
        /**
         * The Drawable resource for the shop's logo
         */
        @param:DrawableRes
        val logoResId: Int,
        @param:DrawableRes
        val logoWhiteResId: Int = logoResId,
        /**
         * The Drawable resource for the pin image used on  the map view
         */
        @param:DrawableRes
        val pinResId: Int,
        /**
         * The hex color used for the shop's banner
         */
        val color: String,
        /**
         * the order used when sorting
         */
        val sortOrder: Int,
        /**
         * The dealer Id used by ShopGun
         */
        val shopGunDealerId: String,
        /**
         * A standardized identifier for the banner image
         */
        val canonicalName: String,
        /**
         * A user friendly name that can be printed
         */
        val printableName: String
) {

    /**
     * sortOrder values run from 0 to 11 in declaration order, with UNKNOWN last at 99. Every
     * canonicalName and printableName, once passed through fromName, resolves back to its own
     * constant; for example "grønland" gives BRUGSENI.
     */
    BRUGSENI(
            logoResId = R.drawable.ic_logo_brugseni,
            logoWhiteResId = R.drawable.ic_logo_brugseni_white,
            pinResId = R.drawable.ic_pin_brugseni,
            color = "#CF111D",
            sortOrder = 0,
            shopGunDealerId = "4a10KU",
            canonicalName = "grønland",
            printableName = "Brugseni"
    ),
    BRUGSEN(
            logoResId = R.drawable.ic_logo_brugsen,
            logoWhiteResId = R.drawable.ic_logo_brugsen_white,
            pinResId = R.drawable.ic_pin_brugseni,
            color = "#AC1A1F",
            sortOrder = 1,
            shopGunDealerId = "",
            canonicalName = "brugsen",
            printableName = "Brugsen"
    ),
    SUPER_BRUGSEN(
            logoResId = R.drawable.ic_logo_superbrugsen,
            logoWhiteResId = R.drawable.ic_logo_superbrugsen_white,
            pinResId = R.drawable.ic_pin_superbrugsen,
            color = "#C31414",
            sortOrder = 2,
            shopGunDealerId = "0b1e8",
            canonicalName = "superbrugsen",
            printableName = "SuperBrugsen"
    ),
    KVICKLY(
            logoResId = R.drawable.ic_logo_kvickly,
            logoWhiteResId = R.drawable.ic_logo_kvickly_white,
            pinResId = R.drawable.ic_pin_kvickly,
            color = "#C31414",
            sortOrder = 3,
            shopGunDealerId = "c1edq",
            canonicalName = "kvickly",
            printableName = "Kvickly"
    ),
    /**
     * canonicalName keeps the apostrophe, but fromName strips it, so "dagli'brugsen" cleans to
     * "daglibrugsen" and still matches this constant.
     */
    DAGLI_BRUGSEN(
            logoResId = R.drawable.ic_logo_daglibrugsen,
            logoWhiteResId = R.drawable.ic_logo_daglibrugsen_white,
            pinResId = R.drawable.ic_pin_daglibrugsen,
            color = "#C31414",
            sortOrder = 4,
            shopGunDealerId = "d311fg",
            canonicalName = "dagli'brugsen",
            printableName = "Dagli'Brugsen"
    ),
    FAKTA(
            logoResId = R.drawable.ic_logo_fakta,
            logoWhiteResId = R.drawable.ic_logo_fakta_white,
            pinResId = R.drawable.ic_pin_fakta,
            color = "#C31414",
            sortOrder = 5,
            shopGunDealerId = "101cD",
            canonicalName = "fakta",
            printableName = "Fakta"
    ),
    IRMA(
            logoResId = R.drawable.ic_logo_irma,
            logoWhiteResId = R.drawable.ic_logo_irma_white,
            pinResId = R.drawable.ic_pin_irma,
            color = "#002D61",
            sortOrder = 6,
            shopGunDealerId = "d432U",
            canonicalName = "irma",
            printableName = "Irma"
    ),
    COOP365(
            logoResId = R.drawable.ic_logo_365,
            logoWhiteResId = R.drawable.ic_logo_365_white,
            pinResId = R.drawable.ic_pin_365,
            color = "#0BA13A",
            sortOrder = 7,
            shopGunDealerId = "DWZE1w",
            canonicalName = "coop365",
            printableName = "Coop365"
    ),
    /**
     * The canonicalName "magasin" is the key fromName matches for this group, and the init block
     * special-cases it to give the tracking name "grillmagasin".
     */
    COOP_CATALOGUE(
            logoResId = R.drawable.ic_logo_coop,
            logoWhiteResId = R.drawable.ic_logo_coop_white,
            pinResId = R.drawable.ic_pin_map_marker,
            color = "#C31414",
            sortOrder = 8,
            shopGunDealerId = "",
            canonicalName = "magasin",
            printableName = "Magasin"
    ),
    SHOPPING(
            logoResId = R.drawable.ic_logo_shopping,
            logoWhiteResId = R.drawable.ic_logo_shopping_white,
            pinResId = R.drawable.ic_pin_map_marker,
            color = "#C31414",
            sortOrder = 9,
            shopGunDealerId = "",
            canonicalName = "samvirke",
            printableName = "Samvirke"
    ),
    /**
     * printableName "Coop.dk" cleans to "coopdk" in fromName, which maps back to this constant.
     */
    COOP_DK_MAD(
            logoResId = R.drawable.ic_logo_coopdkmad,
            logoWhiteResId = R.drawable.ic_logo_coopdkmad_white,
            pinResId = R.drawable.ic_pin_map_marker,
            color = "#C31414",
            sortOrder = 10,
            shopGunDealerId = "",
            canonicalName = "coopdkmad",
            printableName = "Coop.dk"
    ),
    FAKTA_GERMANY(
            logoResId = R.drawable.ic_logo_fakta_germany,
            logoWhiteResId = R.drawable.ic_logo_fakta_germany_white,
            pinResId = R.drawable.ic_pin_map_marker,
            color = "#C31414",
            sortOrder = 11,
            shopGunDealerId = "1e02AL",
            canonicalName = "faktatyskland",
            printableName = "FaktaTyskland"
    ),
    /**
     * Fallback for every unmatched name or dealer id; its canonical and printable names resolve
     * back to UNKNOWN through the null-or-empty branch of fromName.
     */
    UNKNOWN(
            logoResId = R.drawable.ic_logo_coop,
            logoWhiteResId = R.drawable.ic_logo_coop_white,
            pinResId = R.drawable.ic_pin_map_marker,
            color = "#C31414",
            sortOrder = 99,
            shopGunDealerId = "",
            canonicalName = "",
            printableName = ""
    );


    /**
     * from passes both arguments to fromName. RetailGroupDeserializer passes only the JSON string,
     * so JSON deserialization never applies the Coop365 title override.
     */
    companion object {

        /**
         * @param retailGroup The name of the retail group
         * @param title The title for the relevant shop
         * @return The matching `RetailGroup`
         */
        @JvmStatic
        fun from(retailGroup: String?,
                 title: String?) = fromName(retailGroup, title)

        /**
         * Java-visible static alias for findByDealerId.
         */
        @JvmStatic
        fun fromDealerId(id: String): RetailGroup = findByDealerId(id)

        /**
         * Get the matching RetailGroup
         *
         * @param name The name of the RetailGroup
         * @param title The title for the shop, used to recognise Coop365 stores
         */
        fun fromName(name: String?,
                     title: String? = null) : RetailGroup {
            val retailGroup = when {

                // A null or empty name gives UNKNOWN even when the title would identify a Coop365
                // store.
                name.isNullOrEmpty() -> UNKNOWN

                else -> {
                    // Lowercases the name, then drops every character outside a–z, æ, ø, å and
                    // digits, so spacing, punctuation and case variants collapse to one key:
                    // "Brugseni Nuuk" becomes "brugseninuuk" and "Coop.dk Mad" becomes
                    // "coopdkmad".
                    val cleaned = "[^a-zæøå0-9]".toRegex().replace(name.lowercase(), "")
                    // A title containing coop365, ignoring spaces and case, wins over the name:
                    // name "fakta" with title "Coop 365 Valby" gives COOP365. Only spaces are
                    // removed from the title, so "Coop-365" does not match.
                    when {

                        (title?.isEmpty() == false && title.isCoop365Chain()) -> COOP365

                        else -> when (cleaned) {
                            "coopdk" -> COOP_DK_MAD
                            "coopmad" -> COOP_DK_MAD
                            "coopdkmad" -> COOP_DK_MAD
                            "irma" -> IRMA
                            "fakta" -> FAKTA
                            "kvickly" -> KVICKLY
                            "brugsen" -> BRUGSEN
                            "brugseni" -> BRUGSENI
                            "superbrugsen" -> SUPER_BRUGSEN
                            "daglibrugsen" -> DAGLI_BRUGSEN
                            "grønland" -> BRUGSENI
                            "coop365" -> COOP365
                            "magasin" -> COOP_CATALOGUE
                            "faktatyskland" -> FAKTA_GERMANY
                            "faktagermany" -> FAKTA_GERMANY
                            "shopping" -> SHOPPING
                            "samvirke" -> SHOPPING
                            "brugseniisisimiut" -> BRUGSENI
                            "brugseninarsaq" -> BRUGSENI
                            "brugseninuuk" -> BRUGSENI
                            "brugseniilulissat" -> BRUGSENI
                            "brugsenimedi" -> BRUGSENI
                            "greenland" -> BRUGSENI
                            "unknown" -> UNKNOWN
                            else -> {
                                // Any key not listed exactly falls back here, because there is no
                                // prefix matching: "Brugseni 2" cleans to "brugseni2" and gives
                                // UNKNOWN.
                                UNKNOWN
                            }
                        }
                    }
                }
            }

            // Every UNKNOWN result is reported, including null, empty and a literal "unknown"
            // name. In testing builds an IllegalStateException is also passed to Timber.e.
            if (retailGroup === UNKNOWN) {
                // The message uses the raw name before cleaning, so a null name is logged as
                // "null".
                val m = "Unsupported RetailGroup: $name"
                Timber.w(m)
                if (AppInfo.instance.isTesting) {
                    Timber.e(IllegalStateException(m))
                }
            }
            return retailGroup
        }

        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive
         * match, so where several constants share an id the earliest declared wins. No match gives
         * UNKNOWN without logging, unlike fromName.
         */
        fun findByDealerId(dealerId: String) = values().firstOrNull {
            it.shopGunDealerId == dealerId
        } ?: UNKNOWN
    }

    /**
     * A lowercase simplified version of the category name for use in tracking
     */
    val trackingName : String

    /**
     * Runs once per constant. Except for COOP_CATALOGUE, the tracking name is the constant name
     * lowercased with non-word characters removed; underscores count as word characters, so
     * SUPER_BRUGSEN tracks as "super_brugsen" and COOP365 as "coop365".
     */
    init {
        trackingName = when (this.canonicalName) {
            "magasin" -> "grillmagasin"
            else -> name.lowercase().replace("[^\\w]".toRegex(), "")
        }
    }
}

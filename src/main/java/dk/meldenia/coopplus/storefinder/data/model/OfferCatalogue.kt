/*
 * Maps the catalogue identifiers found in JSON to enum constants. Each constant carries a
 * RetailGroup, a title string resource and a sort order. Gson reads the `value` name or any
 * `alternate` name and writes only `value`. The nested Converter lets the enum be used with the
 * database through the shared enum converter, with UNKNOWN as its fallback. The companion orders
 * catalogues for display and picks the general catalogue for a retail group.
 */
package dk.meldenia.coopplus.storefinder.data.model

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.database.converters.EnumConverter as EnumTypeConverter
import java.util.Comparator

/**
 * Catalogue as a more fine granular name for a PDF
 */
enum class OfferCatalogue(
    val retailGroup: RetailGroup,
    @StringRes val title: Int = R.string.offers_leaflet_current_week_title,
    val sortOrder: Int = 99,
) {
    /**
     * Takes the default title and sortOrder 99, and has no serialized name of its own.
     */
    UNKNOWN(RetailGroup.UNKNOWN),

    @SerializedName(value = "faktatyskland", alternate = ["fakta_germany", "fakta tyskland"])
    FAKTA_GERMANY(RetailGroup.FAKTA_GERMANY),

    /**
     * All seven alternate spellings read as COOP_DK_MAD, and writing it always produces
     * "coopdkmad".
     */
    @SerializedName(value = "coopdkmad", alternate = ["coop mad", "coopmad", "coopdk", "meldenia.dk", "coop_dk-mad", "coopdk-mad", "coop_dk_mad"])
    COOP_DK_MAD(RetailGroup.COOP_DK_MAD, R.string.offers_leaflet_food),

    @SerializedName(value = "fakta")
    FAKTA(RetailGroup.FAKTA),


    @SerializedName(value = "irma")
    IRMA(RetailGroup.IRMA),

    @SerializedName(value = "daglibrugsen", alternate = ["dagli'brugsen", "dagli\u2019brugsen", "dagli-brugsen", "dagli_brugsen"])
    DAGLI_BRUGSEN(RetailGroup.DAGLI_BRUGSEN),

    @SerializedName(value = "superbrugsen", alternate = ["super brugsen", "super_brugsen"])
    SUPER_BRUGSEN(RetailGroup.SUPER_BRUGSEN),

    @SerializedName(value = "kvickly")
    KVICKLY(RetailGroup.KVICKLY),

    @SerializedName(value = "brugsen")
    BRUGSEN(RetailGroup.BRUGSEN),

    /**
     * "brugseni-medi" reads as this constant, not as a separate one. The six BRUGSENI constants
     * share one retail group, so their explicit sort orders decide their order within it: indstik
     * 1, ilulissat 2, medi 3, mini 4, outdoor 5, xmas 6.
     */
    @SerializedName(value = "brugseni", alternate = ["grønland", "greenland", "brugseni-medi"])
    BRUGSENI(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_chainname_medi, 3),

    @SerializedName(value = "brugseni-mini")
    BRUGSENI_MINI(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_chainname_mini, 4),

    @SerializedName(value = "brugseni-medi-indstik")
    BRUGSENI_MEDI_INDSTIK(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_chainname_medi_indstik, 1),

    @SerializedName(value = "brugseni-ilulissat")
    BRUGSENI_ILULISSAT(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_chainname_ilulissat, 2),


    @SerializedName(value = "brugseni-outdoor")
    BRUGSENI_OUTDOOR(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_outdoor, 5),

    @SerializedName(value = "brugseni-julekatalog")
    BRUGSENI_XMAS(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_xmas, 6),

    /**
     * The SHOPPING constants all keep the default sortOrder 99. sortComparator returns 0 between
     * any two of them, so their relative order is left to the sorting call.
     */
    @SerializedName(value = "samvirke", alternate = ["shopping"])
    SHOPPING(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping),

    @SerializedName(value = "coopdk-boern")
    SHOPPING_KIDS(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_kids),

    @SerializedName(value = "coopdk-fdb-moebler")
    SHOPPING_FURNITURE(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_furniture),

    @SerializedName(value = "coopdk-bogtilbud")
    SHOPPING_BOOK(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_book),

    @SerializedName(value = "coopdk-shopping-bolig-og-galleri")
    SHOPPING_BOLIG(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_bolig),

    @SerializedName(value = "coopdk-shopping-foraar")
    SHOPPING_FORAAR(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_foraar),

    @SerializedName(value = "coopdk-haveliv")
    SHOPPING_HAVELIV(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_haveliv),

    @SerializedName(value = "coopdk-shopping-haveliv-og-legetoej")
    SHOPPING_HAVELIV2(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_haveliv2),

    @SerializedName(value = "coopdk-shopping-jul")
    SHOPPING_JUL(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_jul),

    @SerializedName(value = "coopdk-shopping-legetoejskatalog")
    SHOPPING_CATALOG(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_catalog),

    @SerializedName(value = "coopdk-shopping-moebler")
    SHOPPING_MOEBLER(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_moebler),

    @SerializedName(value = "coopdk-shopping-tilbud-paa-skoenhed")
    SHOPPING_SKOENHED(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_skonhed),

    @SerializedName(value = "coopdk-shopping-tasker-og-kufferter")
    SHOPPING_TASKER_OG_KUFFERTER(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_bags),

    ;

    /**
     * Hands the enum class and UNKNOWN to EnumTypeConverter, which is what the database layer uses
     * to store and restore this enum.
     */
    class Converter : EnumTypeConverter<OfferCatalogue>(OfferCatalogue::class.java, OfferCatalogue.UNKNOWN)

    companion object {
        // Higher retail group sort order first, then catalogue sort order ascending
        val sortComparator: Comparator<OfferCatalogue> = Comparator { o1, o2 ->
            val rGCompare = o2.retailGroup.sortOrder - o1.retailGroup.sortOrder
            if (rGCompare == 0) {
                // Within one retail group the catalogue sortOrder ascends. For example,
                // BRUGSENI_MINI (4) against BRUGSENI_MEDI_INDSTIK (1) gives 3, so MINI comes after
                // INDSTIK.
                o1.sortOrder - o2.sortOrder
            } else {
                rGCompare
            }
        }

        @JvmStatic
        fun from(retailGroup: RetailGroup): OfferCatalogue {
            // The `when` is an expression with no else branch, so every RetailGroup constant must
            // be listed here for the code to compile. Each group maps only to its general
            // catalogue, so sub-catalogues such as SHOPPING_KIDS or BRUGSENI_XMAS are never
            // returned.
            return when (retailGroup) {
                RetailGroup.KVICKLY -> KVICKLY
                RetailGroup.IRMA -> IRMA
                RetailGroup.FAKTA -> FAKTA
                RetailGroup.DAGLI_BRUGSEN -> DAGLI_BRUGSEN
                RetailGroup.SUPER_BRUGSEN -> SUPER_BRUGSEN
                RetailGroup.COOP_DK_MAD -> COOP_DK_MAD
                RetailGroup.FAKTA_GERMANY -> FAKTA_GERMANY
                RetailGroup.SHOPPING -> SHOPPING
                RetailGroup.BRUGSEN -> BRUGSEN
                RetailGroup.BRUGSENI -> BRUGSENI
                RetailGroup.UNKNOWN -> UNKNOWN
            }
        }

        @JvmStatic
        fun from(retailGroup: String): OfferCatalogue {
            // The string is parsed as a retail group name by RetailGroup.from, not as a
            // catalogue's serialized name. Which catalogue is returned therefore depends entirely
            // on how that parse resolves.
            return from(RetailGroup.from(retailGroup))
        }

    }
}

/*
 * Lists the offer leaflets the app can show, each tied to a RetailGroup, a string resource title
 * and a sort order. Gson maps JSON strings to constants through each SerializedName value and its
 * alternates. The companion maps a RetailGroup, or a name resolved through RetailGroup.fromName,
 * to a single catalogue per group. Several catalogues share the SHOPPING group, but lookups by
 * group only ever return the general SHOPPING one.
 */
package dk.meldenia.coopplus.core.store

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.R

@Keep
enum
/**
 * Entries that omit a title use the current-week leaflet title and sort at 99; of the entries
 * below, only BRUGSENI overrides sortOrder, with 3.
 */
class OfferCatalogue(val retailGroup: RetailGroup, @StringRes val title: Int = R.string.offers_leaflet_current_week_title, val sortOrder: Int=99) {

    /**
     * With no SerializedName, Gson matches this entry only by its constant name.
     */
    UNKNOWN(RetailGroup.UNKNOWN),
    @SerializedName(value = "faktatyskland",
        alternate = arrayOf("fakta_germany", "fakta tyskland"))
    FAKTA_GERMANY(RetailGroup.FAKTA_GERMANY),
    @SerializedName(value = "coopdkmad",
        alternate = arrayOf("coop mad", "coopmad", "coopdk", "meldenia.dk", "coop_dk-mad", "coopdk-mad", "coop_dk_mad"))
    /**
     * Apart from BRUGSENI, this is the only store chain entry with its own title rather than the
     * default current-week title.
     */
    COOP_DK_MAD(RetailGroup.COOP_DK_MAD, R.string.offers_leaflet_food),
    @SerializedName(value = "coop365")
    COOP365(RetailGroup.COOP365),
    @SerializedName("fakta")
    FAKTA(RetailGroup.FAKTA),
    @SerializedName("irma")
    IRMA(RetailGroup.IRMA),
    @SerializedName(value = "daglibrugsen",
        alternate = arrayOf("dagli'brugsen","dagli’brugsen", "dagli-brugsen", "dagli_brugsen"))
    DAGLI_BRUGSEN(RetailGroup.DAGLI_BRUGSEN),
    @SerializedName(value = "superbrugsen",
        alternate = arrayOf("super brugsen", "super_brugsen"))
    SUPER_BRUGSEN(RetailGroup.SUPER_BRUGSEN),
    @SerializedName("kvickly")
    KVICKLY(RetailGroup.KVICKLY),
    @SerializedName("brugsen")
    BRUGSEN(RetailGroup.BRUGSEN),
    @SerializedName(value = "brugseni",
        alternate = arrayOf("grønland", "greenland", "brugseni-medi"))
    /**
     * Greenlandic leaflets sort at 3 instead of 99 and accept the Greenland spellings as alternate
     * JSON names.
     */
    BRUGSENI(RetailGroup.BRUGSENI, R.string.offers_leaflet_greenlandic_chainname_medi, 3),
    @SerializedName(value = "samvirke",
        alternate = arrayOf("shopping"))
    /**
     * General SHOPPING leaflet; the themed entries below share its retail group, but each has its
     * own title and JSON name.
     */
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
    @SerializedName(value = "coopdk-shopping-koekkenfolder")
    SHOPPING_KOEKKENFOLDER(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_koekkenfolder),
    @SerializedName(value = "coopdk-shopping-moebler")
    SHOPPING_MOEBLER(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_moebler),
    @SerializedName(value = "coopdk-shopping-tilbud-paa-skoenhed")
    SHOPPING_SKOENHED(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_skonhed),
    @SerializedName(value = "coopdk-shopping-tasker-og-kufferter")
    SHOPPING_TASKER_OG_KUFFERTER(RetailGroup.SHOPPING, R.string.offers_leaflet_shopping_bags),

    @SerializedName(value = "grill-magasin")
    COOP_CATALOGUE_GRILL(RetailGroup.COOP_CATALOGUE, R.string.offers_leaflet_grill_catalogue),

    ;

    companion object {
        /**
         * Both overloads are exposed to Java callers as static methods and only forward to
         * fromRetailGroup and fromName.
         */
        @JvmStatic
        fun from(retailGroup: RetailGroup): OfferCatalogue = fromRetailGroup(retailGroup)
        @JvmStatic
        fun from(retailGroup: String): OfferCatalogue = fromName(retailGroup)

        /**
         * The when has no else branch, so adding a RetailGroup constant fails compilation until it
         * is mapped here. Each group maps to exactly one catalogue: SHOPPING always gives the
         * general SHOPPING leaflet and COOP_CATALOGUE gives the grill catalogue, so the themed
         * shopping entries are never returned from here.
         */
        fun fromRetailGroup(retailGroup: RetailGroup) : OfferCatalogue {
            return when (retailGroup) {
                RetailGroup.KVICKLY -> KVICKLY
                RetailGroup.IRMA -> IRMA
                RetailGroup.FAKTA -> FAKTA
                RetailGroup.DAGLI_BRUGSEN -> DAGLI_BRUGSEN
                RetailGroup.SUPER_BRUGSEN -> SUPER_BRUGSEN
                RetailGroup.COOP_DK_MAD -> COOP_DK_MAD
                RetailGroup.COOP365 -> COOP365
                RetailGroup.FAKTA_GERMANY -> FAKTA_GERMANY
                RetailGroup.SHOPPING -> SHOPPING
                RetailGroup.BRUGSEN -> BRUGSEN
                RetailGroup.BRUGSENI -> BRUGSENI
                RetailGroup.UNKNOWN -> UNKNOWN
                RetailGroup.COOP_CATALOGUE -> COOP_CATALOGUE_GRILL
            }
        }

        /**
         * Resolves the group first, without a title, so only group names are understood: for
         * example "coopdk-boern" cleans to "coopdkboern", matches no group, is logged as
         * unsupported and yields UNKNOWN rather than SHOPPING_KIDS.
         */
        fun fromName(retailGroup: String) : OfferCatalogue {
            return fromRetailGroup(RetailGroup.fromName(retailGroup))
        }
    }
}

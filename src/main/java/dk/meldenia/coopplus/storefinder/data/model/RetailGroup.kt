/*
 * Maps the many spellings of a retail chain name onto one enum constant, each carrying its logo
 * and map pin drawables, a sort position, a dealer id and a canonical name. Gson uses the
 * @SerializedName value and alternates when reading JSON, while from() does its own
 * lowercase-and-regex normalisation and fixed key lookup, and fromDealerId() looks up by dealer
 * id. Both lookups fall back to UNKNOWN instead of failing. The nested converters tie the enum to
 * the shared database converter bases.
 */
package dk.meldenia.coopplus.storefinder.data.model

import androidx.annotation.DrawableRes
import com.crashlytics.android.Crashlytics
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.AppConfig
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.database.converters.EnumConverter as EnumTypeConverter
import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter as NullableEnumTypeConverter
import timber.log.Timber
import kotlin.jvm.JvmStatic

/**
 * Retail Group.
 */
enum class RetailGroup(
        @get:DrawableRes
        val logoResId: Int,
        @get:DrawableRes
        val pinResId: Int,
        val sortOrder: Int,
        val shopGunDealerId: String,
        val canonicalName: String) {
    /**
     * Gson accepts the value or any alternate for this constant and writes the value back, which
     * equals canonicalName; these alternates are separate from the keys that from() checks.
     */
    @SerializedName(value = "faktatyskland", alternate = [
        "FaktaTyskland",
        "fakta tyskland",
        "fakta_germany"
    ])
    FAKTA_GERMANY(
            logoResId = R.drawable.ic_logo_fakta_germany,
            pinResId = R.drawable.ic_pin_map_marker,
            sortOrder = 0,
            shopGunDealerId = "1e02AL",
            canonicalName = "faktatyskland"),

    /**
     * The JSON value "samvirke" and the alternate "shopping" both map to SHOPPING, so the constant
     * name differs from what is serialized.
     */
    @SerializedName(value = "samvirke", alternate = [
        "shopping"
    ])
    SHOPPING(
            logoResId = R.drawable.ic_logo_shopping_black,
            pinResId = R.drawable.ic_pin_map_marker,
            sortOrder = 2,
            shopGunDealerId = "",
            canonicalName = "samvirke"),

    @SerializedName(value = "coopdkmad", alternate = [
        "Coop.dk",
        "coopmad",
        "coopdk",
        "coopdk-mad",
        "COOP MAD",
        "coop_dk_mad"
    ])
    COOP_DK_MAD(
            logoResId = R.drawable.ic_logo_coopdk,
            pinResId = R.drawable.ic_pin_map_marker,
            sortOrder = 11,
            shopGunDealerId = "",
            canonicalName = "coopdkmad"),

    @SerializedName(value = "fakta", alternate = [
        "Fakta"])
    FAKTA(
            logoResId = R.drawable.ic_logo_fakta,
            pinResId = R.drawable.ic_pin_fakta,
            sortOrder = 12,
            shopGunDealerId = "101cD",
            canonicalName = "fakta"),

    @SerializedName(value = "irma", alternate = [
        "Irma"])
    IRMA(
            logoResId = R.drawable.ic_logo_irma,
            pinResId = R.drawable.ic_pin_irma,
            sortOrder = 13,
            shopGunDealerId = "d432U",
            canonicalName = "irma"),

    @SerializedName(value = "dagli'brugsen", alternate = [
        "Dagli'Brugsen",
        "dagli’brugsen",
        "dagli-brugsen",
        "daglibrugsen",
        "dagli_brugsen"
    ])
    DAGLI_BRUGSEN(
            logoResId = R.drawable.ic_logo_daglibrugsen,
            pinResId = R.drawable.ic_pin_daglibrugsen,
            sortOrder = 14,
            shopGunDealerId = "d311fg",
            canonicalName = "dagli'brugsen"),

    @SerializedName(value = "superbrugsen", alternate = [
        "SuperBrugsen",
        "super brugsen",
        "super_brugsen"
    ])
    SUPER_BRUGSEN(
            logoResId = R.drawable.ic_logo_superbrugsen,
            pinResId = R.drawable.ic_pin_superbrugsen,
            sortOrder = 15,
            shopGunDealerId = "0b1e8",
            canonicalName = "superbrugsen"),

    @SerializedName(value = "kvickly", alternate = [
        "Kvickly"])
    KVICKLY(
            logoResId = R.drawable.ic_logo_kvickly,
            pinResId = R.drawable.ic_pin_kvickly,
            sortOrder = 16,
            shopGunDealerId = "c1edq",
            canonicalName = "kvickly"),

    @SerializedName(value = "brugsen", alternate = [
        "Brugsen"])
    BRUGSEN(
            logoResId = R.drawable.ic_logo_brugsen_color_white,
            pinResId = R.drawable.ic_pin_map_marker,
            sortOrder = 17,
            shopGunDealerId = "",
            canonicalName = "brugsen"),

    /**
     * The primary value and canonicalName is "grønland", with brugseni spellings as alternates.
     */
    @SerializedName(value = "grønland", alternate = [
        "brugseni",
        "brugseni-medi"
    ])
    /**
     * Its sortOrder of 11 equals COOP_DK_MAD's, so sortOrder alone does not order these two
     * groups.
     */
    BRUGSENI(
            logoResId = R.drawable.ic_logo_brugseni,
            pinResId = R.drawable.ic_pin_brugseni,
            sortOrder = 11,
            shopGunDealerId = "",
            canonicalName = "grønland"),

    UNKNOWN(
            logoResId = R.drawable.ic_logo_coop,
            pinResId = R.drawable.ic_pin_map_marker,
            sortOrder = -1,
            shopGunDealerId = "",
            canonicalName = "");

    /**
     * Built from the constant name rather than canonicalName; the pattern keeps word characters,
     * underscore included, so FAKTA_GERMANY gives fakta_germany.
     */
    val trackingName: String = name.toLowerCase().replace(Regex("[^\\w]"), "")

    /**
     * Both wrap the shared enum converter bases for this class; only the non-nullable one is
     * handed UNKNOWN, while the nullable one takes just the class.
     */
    class Converter : EnumTypeConverter<RetailGroup>(RetailGroup::class.java, RetailGroup.UNKNOWN)

    class NullableConverter : NullableEnumTypeConverter<RetailGroup>(RetailGroup::class.java)

    companion object {

        /**
         * Get RetailGroup from a variety of potential names. Normalized by lowercasing and Regex:
         *      [^[a-zø]]
         *
         * @param chainName chainName
         */
        @JvmStatic
        fun from(chainName: String?): RetailGroup {
            // Null or empty input returns UNKNOWN without logging or reporting, and the !! below
            // cannot throw because this check already ruled out null.
            return if (chainName.isNullOrEmpty()) UNKNOWN else {
                // Lowercasing makes the lookup case-insensitive, so Fakta and FAKTA both become
                // fakta before the regex runs.
                val name = chainName!!.toLowerCase().replace(Regex("[^[a-zø]]"), "")

                // Several keys lead to one constant, for example brugseni, grønland and greenland
                // all give BRUGSENI, and an explicit unknown returns UNKNOWN without being
                // reported as unsupported.
                return when (name) {
                    "brugseni" -> BRUGSENI
                    "brugsenimedi" -> BRUGSENI
                    "grønland" -> BRUGSENI
                    "greenland" -> BRUGSENI

                    "daglibrugsen" -> DAGLI_BRUGSEN
                    "dagli_brugsen" -> DAGLI_BRUGSEN

                    "faktatyskland" -> FAKTA_GERMANY
                    "faktagermany" -> FAKTA_GERMANY

                    "superbrugsen" -> SUPER_BRUGSEN
                    "super_brugsen" -> SUPER_BRUGSEN

                    "shopping" -> SHOPPING
                    "samvirke" -> SHOPPING

                    "coopdkmad" -> COOP_DK_MAD
                    "coopdk" -> COOP_DK_MAD
                    "coopmad" -> COOP_DK_MAD

                    "kvickly" -> KVICKLY

                    "brugsen" -> BRUGSEN
                    "fakta" -> FAKTA
                    "irma" -> IRMA

                    "unknown" -> UNKNOWN

                    else -> {
                        // Any other normalised name is logged at debug level each time, whatever
                        // the reporting flags say.
                        Timber.d("Unsupported RetailGroup: $name")
                        // A non-fatal report is sent only when both crash reporting and non-fatal
                        // error reporting are enabled.
                        if (AppConfig.crashReportingEnabled && AppConfig.reportNonFatalErrors) {
                            Crashlytics.logException(IllegalStateException("Unsupported RetailGroup: $name"))
                        }
                        // Unsupported names degrade to UNKNOWN instead of throwing, so callers
                        // always get a constant back.
                        UNKNOWN
                    }
                }
            }
        }

        @JvmStatic
        fun fromDealerId(dealerId: String): RetailGroup {
            // The search goes in declaration order and returns the first constant whose dealer id
            // matches exactly, or UNKNOWN when none does.
            return values().firstOrNull { it.shopGunDealerId == dealerId } ?: UNKNOWN
        }
    }
}

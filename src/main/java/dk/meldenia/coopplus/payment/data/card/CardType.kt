/*
 * Card brands as received in JSON, each tying a display name string to a small logo and a large
 * logo resource.
 */
package dk.meldenia.coopplus.payment.data.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.payment.data.R

/**
 * bigLogoResId falls back to logoResId, so only UNDEFINED, VISA and UNKNOWN, which pass it, get
 * the separate ic_visa large logo; for example MAESTRO uses ic_card_maestro for both.
 */
@Suppress("EnumEntryName")
enum class CardType(
    @StringRes val nameResId: Int,
    @DrawableRes val logoResId: Int,
    @DrawableRes val bigLogoResId: Int = logoResId,
) {
    /**
     * Without a SerializedName, Gson matches this entry only by the literal string "UNDEFINED"; it
     * shares the Visa logos.
     */
    UNDEFINED(
        nameResId = R.string.payment_card_type_undefined,
        logoResId = R.drawable.ic_card_visa,
        bigLogoResId = R.drawable.ic_visa,
    ),
    /**
     * Dankort, eDankort and VisaDankort all show ic_card_dankort; only their name strings tell
     * them apart.
     */
    @SerializedName("Dankort") DANKORT(
        nameResId = R.string.payment_card_type_dankort,
        logoResId = R.drawable.ic_card_dankort
    ),
    @SerializedName("eDankort") EDANKORT(
        nameResId = R.string.payment_card_type_edankort,
        logoResId = R.drawable.ic_card_dankort
    ),
    @SerializedName("JCB") JCB(
        nameResId = R.string.payment_card_type_jcb,
        logoResId = R.drawable.ic_card_jcb
    ),
    @SerializedName("Maestro") MAESTRO(
        nameResId = R.string.payment_card_type_maestro,
        logoResId = R.drawable.ic_card_maestro
    ),
    @SerializedName("MasterCard") MASTERCARD(
        nameResId = R.string.payment_card_type_mastercard,
        logoResId = R.drawable.ic_card_mastercard
    ),
    @SerializedName("MasterCardForeign") MASTERCARD_FOREIGN(
        nameResId = R.string.payment_card_type_mastercard_foreign,
        logoResId = R.drawable.ic_card_mastercard
    ),
    @SerializedName("Visa") VISA(
        nameResId = R.string.payment_card_type_visa,
        logoResId = R.drawable.ic_card_visa,
        bigLogoResId = R.drawable.ic_visa,
    ),
    @SerializedName("VisaDankort") VISA_DANKORT(
        nameResId = R.string.payment_card_type_visa_dankort,
        logoResId = R.drawable.ic_card_dankort
    ),
    @SerializedName("VisaElectronForeign") VISA_ELECTRON_FOREIGN(
        nameResId = R.string.payment_card_type_visa_electron_foreign,
        logoResId = R.drawable.ic_card_visa_electron
    ),
    /**
     * Selected only by the exact string "Unknown"; Gson does not map unlisted strings to this
     * entry.
     */
    @SerializedName("Unknown") UNKNOWN(
        nameResId = R.string.payment_card_type_unknown,
        logoResId = R.drawable.ic_card_visa,
        bigLogoResId = R.drawable.ic_visa,
    ),
}

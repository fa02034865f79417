/*
 * Maps the hazard label codes "1" to "9" in JSON to constants. Each constant carries the drawable
 * resource id of its pictogram, so the icon comes straight from resId.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.R

/**
 * Codes start at "1", so no constant stands for "0" or an undefined label.
 */
enum class HazardTypes(val resId: Int) {
    @SerializedName("1")
    Explosion(R.drawable.ic_ghs01_explos),

    @SerializedName("2")
    Flame(R.drawable.ic_ghs02_flamme),

    @SerializedName("3")
    RoundFlame(R.drawable.ic_ghs03_rondflam),

    @SerializedName("4")
    Bottle(R.drawable.ic_ghs04_bottle),

    @SerializedName("5")
    Acid(R.drawable.ic_ghs05_acid_red),

    @SerializedName("6")
    Poison(R.drawable.ic_ghs06_posison),

    @SerializedName("7")
    Exclamation(R.drawable.ic_ghs07_exclam),

    @SerializedName("8")
    Silhouette(R.drawable.ic_ghs08_silhouete),

    @SerializedName("9")
    Pollution(R.drawable.ic_ghs09_aq_pollut)
}

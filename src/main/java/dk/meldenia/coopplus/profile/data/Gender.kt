/*
 * Maps the server's gender strings to constants through Gson, and gives each constant two string
 * resources, one for adults and one for children.
 */
package dk.meldenia.coopplus.profile.data

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R

@Keep
enum class Gender(
    @StringRes val adultResId: Int,
    @StringRes val childResId: Int
) {
    @SerializedName("Undefined")
    UNDEFINED(R.string.profile_gender_undefined, R.string.profile_gender_undefined),
    @SerializedName("Male")
    MALE(R.string.profile_gender_male, R.string.profile_gender_male_child),
    @SerializedName("Female")
    FEMALE(R.string.profile_gender_female, R.string.profile_gender_female_child)
}

/*
 * Maps each JSON user-group code to an age limit, an icon and the four strings of a blocking
 * dialog, which callers resolve through StringResources. Only LOCKED replaces the default title
 * and body, and every group uses the default confirm and cancel texts.
 */
package dk.meldenia.coopplus.selfscanning.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.resources.StringResources

enum class SelfScanningUserGroup(
        val age: Int,
        @DrawableRes val icon: Int,
        @StringRes private val title: Int = R.string.ss_scan_error_dialog_underage_title,
        @StringRes private val body: Int = R.string.ss_scan_error_dialog_underage_body,
        @StringRes private val confirm: Int = R.string.ss_scan_error_dialog_underage_confirm,
        @StringRes private val cancel: Int = R.string.ss_scan_error_dialog_underage_cancel
) {
    @SerializedName("0") UNDERAGE_15(15, R.drawable.ic_age_15),
    @SerializedName("3") UNDERAGE_16(16, R.drawable.ic_age_16),
    @SerializedName("4") UNDERAGE_18(18, R.drawable.ic_age_18),
    @SerializedName("5") LOCKED(0, R.drawable.ic_age_15, R.string.ss_scan_error_dialog_locked_title, R.string.ss_scan_error_dialog_locked_body);

    fun title(stringResources: StringResources) = stringResources.getString(title)

    /**
     * Supplies age for two format arguments, so for UNDERAGE_18 both are 18.
     */
    fun body(stringResources: StringResources) = stringResources.getString(body, age, age)

    /**
     * The confirm text gets age as its only format argument.
     */
    fun confirm(stringResources: StringResources) = stringResources.getString(confirm, age)

    fun cancel(stringResources: StringResources) = stringResources.getString(cancel)
}

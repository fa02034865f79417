/*
 * Pairs each device binding prompt variant with its title and body string resources; both default
 * to an empty string resource when an entry leaves them out.
 */
package dk.meldenia.coopplus.devicebinding

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
enum class DeviceBindingPromptText(@StringRes val title: Int = R.string.empty, @StringRes val body: Int = R.string.empty) {
  RECOMMENDED(R.string.devicebinding_dialog_title, R.string.devicebinding_dialog_body),
  REQUIRED(R.string.devicebinding_required_dialog_title, R.string.devicebinding_required_dialog_body)
}

/*
 * Maps a device binding type to the prompt text shown for it; only RECOMMENDED and REQUIRED have
 * their own text.
 */
package dk.meldenia.coopplus.devicebinding

import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingType
import timber.log.Timber

fun DeviceBindingType.toBindingPromptText(): DeviceBindingPromptText = when (this) {
  DeviceBindingType.RECOMMENDED -> DeviceBindingPromptText.RECOMMENDED
  DeviceBindingType.REQUIRED -> DeviceBindingPromptText.REQUIRED
  else -> IllegalArgumentException("We cant show a dialog when dvb is not enabled")
    .also {
      // Any other type is a misuse: testing and debuggable builds throw the exception, while other
      // builds only log it and fall back to the RECOMMENDED text.
      if (AppInfo.instance.isTesting || AppInfo.instance.isDebuggable) throw it
      else Timber.e(it)
    }
    .let { DeviceBindingPromptText.RECOMMENDED }
}

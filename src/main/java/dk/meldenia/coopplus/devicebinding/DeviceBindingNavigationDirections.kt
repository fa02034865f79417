/*
 * Holds the navigation directions for device binding; toSuccessScreen returns an action direction
 * with no arguments, and the private constructor blocks instances.
 */
package dk.meldenia.coopplus.devicebinding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DeviceBindingNavigationDirections private constructor() {
  companion object {
        public fun toSuccessScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toSuccessScreen)
  }
}

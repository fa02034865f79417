/*
 * Navigation host for the device binding screens: navigator calls become NavDirections pushed
 * through a relay, and observers of destinations receive them.
 */
package dk.meldenia.coopplus.devicebinding

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import io.reactivex.Observable

class DeviceBindingViewModel : BaseNavigationHost(), Navigator {
  /**
   * A PublishRelay keeps no history, so directions accepted before anyone subscribes are dropped.
   */
  private val navigationRelay: PublishRelay<NavDirections> = PublishRelay.create()
  override fun observeDestinations(): Observable<NavDirections> = navigationRelay

  override fun navigateToSuccess() {
    DeviceBindingNavigationDirections
      .toSuccessScreen()
      .route()
  }

  override fun finish() {
    shouldPopBackStack()
  }

  private fun NavDirections.route() = navigationRelay.accept(this)
}

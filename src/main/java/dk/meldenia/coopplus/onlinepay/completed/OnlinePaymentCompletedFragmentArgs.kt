/*
 * Holds this screen's only navigation argument, a nullable callback URL, and rebuilds it from a
 * Bundle.
 */
package dk.meldenia.coopplus.onlinepay.completed

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnlinePaymentCompletedFragmentArgs(
  val callbackUrl: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnlinePaymentCompletedFragmentArgs {
      bundle.setClassLoader(OnlinePaymentCompletedFragmentArgs::class.java.classLoader)
      // A missing key and a stored null both give null, so the argument is optional.
      val __callbackUrl : String?
      if (bundle.containsKey("callbackUrl")) {
        __callbackUrl = bundle.getString("callbackUrl")
      } else {
        __callbackUrl = null
      }
      return OnlinePaymentCompletedFragmentArgs(__callbackUrl)
    }
  }
}

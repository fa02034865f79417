/*
 * Carries the check-out screen's qrCode navigation argument and can rebuild it from a Bundle.
 * Equality, hash and text form depend only on qrCode, so two instances holding the same code
 * compare equal.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import android.os.Bundle
import androidx.navigation.NavArgs

class CheckOutFragmentArgs(val qrCode: String = "\"\"") : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CheckOutFragmentArgs

    if (qrCode != other.qrCode) return false

    return true
  }

  override fun hashCode(): Int {
    return qrCode.hashCode()
  }

  override fun toString(): String {
    return "CheckOutFragmentArgs(qrCode=$qrCode)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckOutFragmentArgs {
      bundle.setClassLoader(CheckOutFragmentArgs::class.java.classLoader)
      val __qrCode : String?
      if (bundle.containsKey("qrCode")) {
        __qrCode = bundle.getString("qrCode")
        // A key that is present with a null value is rejected rather than replaced by the default.
        // The default is used only when the key is absent and must match the constructor's
        // default.
        if (__qrCode == null) {
          throw IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __qrCode = "\"\""
      }
      return CheckOutFragmentArgs(__qrCode)
    }
  }
}

/*
 * Holds the typed navigation argument for the details screen. fromBundle requires the statementId
 * key to be present: without it, the method throws rather than falling back to getLong's zero
 * default.
 */
package dk.meldenia.coopplus.prime.foodaccount.history

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransactionDetailsFragmentArgs(val statementId: Long) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
      bundle.setClassLoader(TransactionDetailsFragmentArgs::class.java.classLoader)
      val __statementId : Long
      // Checked explicitly because getLong alone would return 0 for a missing key, which cannot be
      // told apart from a real id of 0.
      if (bundle.containsKey("statementId")) {
        __statementId = bundle.getLong("statementId")
      } else {
        throw IllegalArgumentException("Required argument \"statementId\" is missing and does not have an android:defaultValue")
      }
      return TransactionDetailsFragmentArgs(__statementId)
    }
  }
}

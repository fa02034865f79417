/*
 * Holds the navigation arguments for the bonus detail screen and converts them to and from a
 * Bundle under fixed keys. A value of -1 means the id was not supplied. It is the default both in
 * the constructor and when a key is missing from the bundle.
 */
package dk.meldenia.coopplus.bonus.history

import android.os.Bundle
import androidx.navigation.NavArgs

data class BonusDetailsFragmentArgs(
        val accountItemId: Long = -1L,
        val partnerItemId: Long = -1L,
        val transactionId: Long = -1L
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putLong("accountItemId", accountItemId)
        bundle.putLong("partnerItemId", partnerItemId)
        bundle.putLong("transactionId", transactionId)
        return bundle
    }

    companion object {
        // Looked up by name when the navigation arguments are resolved
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusDetailsFragmentArgs {
            // The class loader is set before reading so that unparcelling the bundle uses a loader
            // that knows this app's classes.
            bundle.setClassLoader(BonusDetailsFragmentArgs::class.java.classLoader)
            // containsKey is checked because getLong returns 0 for a missing key, and 0 would look
            // like a real id.
            val accountItemId = if (bundle.containsKey("accountItemId")) bundle.getLong("accountItemId") else -1L
            val partnerItemId = if (bundle.containsKey("partnerItemId")) bundle.getLong("partnerItemId") else -1L
            val transactionId = if (bundle.containsKey("transactionId")) bundle.getLong("transactionId") else -1L
            return BonusDetailsFragmentArgs(accountItemId, partnerItemId, transactionId)
        }
    }
}

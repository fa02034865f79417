/*
 * Carries the receipt id between navigation destinations in a Bundle under the key "receiptId":
 * toBundle writes it and fromBundle reads it back.
 */
package dk.meldenia.coopplus.receipts.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments needed to show a store receipt detail.
 *
 * @property receiptId is the id used to identify the receipt.
 */
data class ReceiptDetailsFragmentArgs(
    val receiptId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("receiptId", this.receiptId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptDetailsFragmentArgs {
            bundle.classLoader = ReceiptDetailsFragmentArgs::class.java.classLoader
            // The key check comes first because getString returns null both for an absent key and
            // for a stored null, so the two cases get separate messages; either way receiptId is
            // never null.
            if (!bundle.containsKey("receiptId")) {
                throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
            }
            return ReceiptDetailsFragmentArgs(
                bundle.getString("receiptId")
                    ?: throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}

/*
 * Builds the navigation action that opens receipt details, putting the receipt id in the arguments
 * bundle under the key receiptId.
 */
package dk.meldenia.coopplus.receipts

import android.os.Bundle
import androidx.navigation.NavDirections

class ReceiptFragmentDirections {
    companion object {
        /**
         * Callers get only the NavDirections interface, because the concrete action class is
         * private.
         */
        fun toReceiptDetailsScreen(receiptId: String): NavDirections = ToReceiptDetailsAction(receiptId)
    }

    private class ToReceiptDetailsAction(
        private val receiptId: String
    ) : NavDirections {
        override fun getActionId() = R.id.toReceiptDetailsScreen

        override fun getArguments() = Bundle().apply {
            putString("receiptId", receiptId)
        }
        /**
         * Two actions are equal exactly when their receipt ids match, which agrees with hashCode
         * using only receiptId.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToReceiptDetailsAction) return false

            if (receiptId != other.receiptId) return false

            return true
        }

        override fun hashCode(): Int {
            return receiptId.hashCode()
        }

        override fun toString() = "ToReceiptDetailsScreen(receiptId=$receiptId)"
    }
}

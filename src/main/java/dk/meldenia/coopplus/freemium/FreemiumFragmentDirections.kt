/*
 * Builds the navigation actions leading out of the freemium screen. Two actions carry no arguments
 * and only wrap an action id. The payment action packs guid, receiptId and transactionId into a
 * Bundle under keys of the same names, so the receiving screen must read them with those exact
 * keys.
 */
package dk.meldenia.coopplus.freemium

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FreemiumFragmentDirections {
    /**
     * As a data class, two instances with equal arguments compare equal.
     */
    private data class ToMembershipPaymentScreen(
        val guid: String,
        val receiptId: String,
        val transactionId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toMembershipPaymentScreen

        override fun getArguments(): Bundle = Bundle().apply {
            putString("guid", guid)
            putString("receiptId", receiptId)
            putString("transactionId", transactionId)
        }
    }

    companion object {
        fun toFreemiumWizardFaqScreen(): NavDirections = ActionOnlyNavDirections(R.id.toFreemiumWizardFaqScreen)
        fun toMembershipConversionScreen(): NavDirections = ActionOnlyNavDirections(R.id.toMembershipConversionScreen)
        fun toMembershipPaymentScreen(guid: String, receiptId: String, transactionId: String): NavDirections = ToMembershipPaymentScreen(guid, receiptId, transactionId)
    }
}

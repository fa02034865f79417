/*
 * Holds the three required string arguments of the membership payment screen and rebuilds them
 * from a navigation Bundle. fromBundle reads guid, receiptId and transactionId in that order and
 * throws IllegalArgumentException at the first one that is absent or null, so it never returns a
 * partly filled instance.
 */
package dk.meldenia.coopplus.freemium.payment

import android.os.Bundle
import androidx.navigation.NavArgs

data class MembershipPaymentFragmentArgs(
        val guid: String,
        val receiptId: String,
        val transactionId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipPaymentFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = MembershipPaymentFragmentArgs::class.java.classLoader
            val __guid: String
            if (bundle.containsKey("guid")) {
                // A key that is present with a null value fails differently from a missing key:
                // guid set to null gives the "passed a null value" message, while no guid key
                // gives the "missing" one.
                __guid = bundle.getString("guid") ?:
                     throw IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"guid\" is missing and does not have" +
                         " an android:defaultValue")
            }
            val __receiptId: String
            if (bundle.containsKey("receiptId")) {
                __receiptId = bundle.getString("receiptId") ?:
                         throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not" +
                         " have an android:defaultValue")
            }
            val __transactionId: String
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId") ?:
                         throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means all three strings were present and non-null.
            return MembershipPaymentFragmentArgs(__guid, __receiptId,__transactionId)
        }
    }
}

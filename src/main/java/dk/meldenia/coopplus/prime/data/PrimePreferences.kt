/*
 * Keeps Prime flags and values in SharedPreferences through PrefsBase property delegates; each
 * property reads and writes under its own key.
 */
package dk.meldenia.coopplus.prime.data

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

class PrimePreferences(prefs: SharedPreferences) : PrefsBase(prefs), Destroyable
{
    var foodAccountExist by booleanPref("prime.food_account_exist", defaultValue = false)
    // The default, Float.MIN_VALUE, is the smallest positive float, not a negative number.
    var primeSubscriptionAmount by floatPref("prime.subscription_amount", Float.MIN_VALUE)
    var primeSubscriptionBenefits by nullableStringPref("prime.subscription_benefits")
    var isUserAwareOfPrime by booleanPref("prime.aware_of.prime", defaultValue = false)


    // Calls clearAll from PrefsBase when destroyed.
    override fun onDestroy() {
        clearAll()
    }
}

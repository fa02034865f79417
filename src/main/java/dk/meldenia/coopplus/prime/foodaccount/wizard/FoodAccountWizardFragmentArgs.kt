/*
 * Typed holder for the single required wizardType navigation argument, rebuilt from a Bundle.
 * Missing or null values fail with IllegalArgumentException instead of yielding a default.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FoodAccountWizardFragmentArgs(
    val wizardType: FoodAccountWizardType
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FoodAccountWizardFragmentArgs {
            // The bundle needs this module's class loader to unmarshal the enum value it holds.
            bundle.classLoader = FoodAccountWizardFragmentArgs::class.java.classLoader
            val __wizardType : FoodAccountWizardType?
            if (bundle.containsKey("wizardType")) {
                // FoodAccountWizardType is a Kotlin enum and therefore Serializable, so this
                // branch is taken and the else never throws.
                if (Parcelable::class.java.isAssignableFrom(FoodAccountWizardType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FoodAccountWizardType::class.java)) {
                    __wizardType = bundle.get("wizardType") as FoodAccountWizardType?
                } else {
                    throw UnsupportedOperationException(FoodAccountWizardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present with a null value, which the non-null property cannot
                // hold.
                if (__wizardType == null) {
                    throw IllegalArgumentException("Argument \"wizardType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wizardType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return FoodAccountWizardFragmentArgs(__wizardType)
        }
    }
}

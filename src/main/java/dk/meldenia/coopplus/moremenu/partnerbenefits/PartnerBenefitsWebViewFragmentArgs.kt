/*
 * Converts the partner-benefits params between a typed navigation-arguments object and a Bundle
 * holding them under the key "params". toBundle picks putParcelable or putSerializable according
 * to the params class. fromBundle reads the value back and rejects a missing or null entry with
 * IllegalArgumentException.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PartnerBenefitsWebViewFragmentArgs(
    val params: PartnerBenefitsParams
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // PartnerBenefitsParams is Parcelable, so the value is stored through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PartnerBenefitsParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerBenefitsParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(PartnerBenefitsParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString() = "PartnerBenefitsWebViewFragmentArgs(params=$params)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerBenefitsWebViewFragmentArgs {
            // Set so the Bundle unparcels params with this app's class loader, which knows the
            // params classes.
            bundle.classLoader = PartnerBenefitsWebViewFragmentArgs::class.java.classLoader
            val __params : PartnerBenefitsParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(PartnerBenefitsParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnerBenefitsParams::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __params = bundle.get("params") as PartnerBenefitsParams?
                } else {
                    throw UnsupportedOperationException(PartnerBenefitsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, with its
                // own message.
                if (__params == null) {
                    throw java.lang.IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return PartnerBenefitsWebViewFragmentArgs(__params)
        }
    }
}

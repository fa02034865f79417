/*
 * Builds navigation directions for the more-menu destinations. The four screens that take no
 * arguments get plain ActionOnlyNavDirections for their action ids. The partner-benefits action
 * wraps a PartnerBenefitsParams in a private NavDirections, which puts it into a Bundle under the
 * key "params" when arguments are requested.
 */
package dk.meldenia.coopplus.moremenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsParams
import java.io.Serializable

class MoreMenuDirections {
    companion object {
        fun coopMobileAction(): NavDirections =
            ActionOnlyNavDirections(R.id.toCoopMobile)

        fun magazineScreenAction(): NavDirections =
            ActionOnlyNavDirections(R.id.toMagazineScreen)

        fun buyOnlineScreenAction(): NavDirections =
            ActionOnlyNavDirections(R.id.toBuyOnlineScreen)

        fun bankScreenAction(): NavDirections =
            ActionOnlyNavDirections(R.id.toBankScreen)

        fun partnerBenefitsAction(params: PartnerBenefitsParams): NavDirections =
            ToPartnerBenefitsAction(params)
    }

    private class ToPartnerBenefitsAction(private val params: PartnerBenefitsParams) : NavDirections {
        override fun getActionId(): Int = R.id.toPartnerBenefitsScreen

        override fun getArguments(): Bundle {
            val __result = Bundle()
            // The check runs on the params class, not the instance, so the branch is fixed per
            // type, and Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(PartnerBenefitsParams::class.java)) {
                __result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PartnerBenefitsParams::class.java)) {
                __result.putSerializable("params", this.params as Serializable)
            } else {
                // Reached only when the type implements neither interface, so the failure surfaces
                // when arguments are built, not when the action is created.
                throw UnsupportedOperationException("${PartnerBenefitsParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

        /**
         * Equality and hash code depend only on params, so two actions with equal params compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ToPartnerBenefitsAction && this.params == other.params
        }

        override fun hashCode(): Int {
            return params.hashCode()
        }

        override fun toString(): String {
            return "ToPartnerBenefitsScreen(params=$params)"
        }
    }
}

/*
 * Builds navigation directions to the partner detail screen. The private data class carries the
 * partner id, compares by it and puts it in the arguments bundle under "partnerId".
 */
package dk.meldenia.coopplus.partners

import android.os.Bundle
import androidx.navigation.NavDirections

class PartnerNavigationDirections {

    companion object {
        fun toPartnerDetailScreen(partnerId: Long): NavDirections =
            ToPartnerDetailScreen(partnerId)
    }

    private data class ToPartnerDetailScreen(
        private val partnerId: Long
    ) : NavDirections {
        override fun getActionId() = R.id.toPartnerDetailScreen

        override fun getArguments() = Bundle().apply {
            putLong("partnerId", partnerId)
        }
    }
}

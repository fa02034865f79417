/*
 * Builds NavDirections for the bonus navigation graph. Three companion factories return
 * action-only directions, and the details factory returns a private data class that carries three
 * Long ids in its Bundle.
 */
package dk.meldenia.coopplus.bonus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BonusNavDirections {

    companion object {
        /**
         * Any id left out stays -1L. For example, bonusDetailsAction(transactionId = 42) gives
         * accountItemId -1, partnerItemId -1 and transactionId 42.
         */
        fun bonusDetailsAction(
            accountItemId: Long = -1L,
            partnerItemId: Long = -1L,
            transactionId: Long = -1L
        ): NavDirections = ToBonusDetailsScreen(accountItemId, partnerItemId, transactionId)

        fun bonusProgressInfoAction(): NavDirections = ActionOnlyNavDirections(R.id.toBonusProgressInfoScreen)

        fun accountBonusHistoryAction(): NavDirections = ActionOnlyNavDirections(R.id.toAccountBonusHistoryScreen)

        fun partnerBonusHistoryAction(): NavDirections = ActionOnlyNavDirections(R.id.toPartnerBonusHistoryScreen)
    }

    private data class ToBonusDetailsScreen(
        private val accountItemId: Long = -1L,
        private val partnerItemId: Long = -1L,
        private val transactionId: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toBonusDetailsScreen
        /**
         * A fresh Bundle is built on each call, and all three keys are always present, even when
         * an id is -1L.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putLong("accountItemId", accountItemId)
            putLong("partnerItemId", partnerItemId)
            putLong("transactionId", transactionId)
        }
    }
}

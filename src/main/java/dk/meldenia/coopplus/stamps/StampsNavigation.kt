/*
 * Builds the NavDirections for the stamps list screen: the companion factory wraps the end date
 * and amount in a private data class that reports the toStampsListScreen action id and packs both
 * values into an argument Bundle.
 */
package dk.meldenia.coopplus.stamps

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.R

class StampsNavigation {

  companion object {

    fun toStampsListScreen(
      stampsEndDate: String,
      stampsAmount: Float
    ): NavDirections = ToStampsListScreen(
        stampsEndDate = stampsEndDate,
        stampsAmount = stampsAmount
    )
  }

  private data class ToStampsListScreen(
    private val stampsEndDate: String,
    private val stampsAmount: Float
  ) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
      putString("stampsEndDate", stampsEndDate)
      putFloat("stampsAmount", stampsAmount)
    }

    override fun getActionId(): Int = R.id.toStampsListScreen
  }
}

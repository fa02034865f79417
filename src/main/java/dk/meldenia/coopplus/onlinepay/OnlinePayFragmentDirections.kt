/*
 * Builds NavDirections for two actions: one that carries no arguments, and one whose Bundle
 * carries a nullable callback URL for the payment-completed screen.
 */
package dk.meldenia.coopplus.onlinepay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OnlinePayFragmentDirections {
  companion object {
    public fun finishFlowAction(): NavDirections = ActionOnlyNavDirections(R.id.finishFlow)

    public
        fun toPaymentCompletedScreen(callbackUrl: String?): NavDirections =
        ToPaymentCompletedScreen(callbackUrl)
  }

  private data class ToPaymentCompletedScreen(
    private val callbackUrl: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPaymentCompletedScreen

    /**
     * The key is written even when the URL is null, and fromBundle reads both that case and a
     * missing key back as null.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("callbackUrl", this.callbackUrl)
      return result
    }
  }
}

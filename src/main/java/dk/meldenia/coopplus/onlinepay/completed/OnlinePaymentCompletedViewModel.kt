/*
 * Backs the completed screen with a title, subtitle and success animation. It closes the flow when
 * the user asks, or three seconds after activation. Closing opens the callback URL if one was set,
 * then posts Cancelled to the shared payment session. setCallbackUrl has to be called before a
 * close for the URL to be used.
 */
package dk.meldenia.coopplus.onlinepay.completed

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.onlinepay.R
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySessionState
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class OnlinePaymentCompletedViewModel(
  private val stringResources: StringResolver,
  private val session: OnlinePaySession
) : BaseViewModel<OverlayCommands>(), ScreenState {
  private var callbackUrl: String? = null

  override fun activate() {
    super.activate()
    // The timer is disposed when the view model goes inactive, so leaving the screen early cancels
    // the automatic close.
    Completable.timer(ANIMATION_TIME_SECONDS,
        TimeUnit.SECONDS,
        AndroidSchedulers.mainThread())
        .subscribe {
          onClose()
        }.disposeOnInactive()
  }

  fun onClose() {
    // With no callback URL, closing only posts the session state.
    callbackUrl?.let {
      content?.navigateTo(UrlNavTarget(it))
    }

    session.postState(OnlinePaySessionState.Cancelled)
  }

  fun setCallbackUrl(callbackUrl: String?) {
    this.callbackUrl = callbackUrl
  }

  override fun getIconRes(): Int = 0
  override fun getTitle(): String = stringResources.getString(R.string.payment_completed_title)
  override fun getSubtitle(): String = stringResources.getString(R.string.payment_completed_body)
  override fun getStatusCode(): Int = R.raw.generic_success_animation

  companion object {
    private const val ANIMATION_TIME_SECONDS: Long = 3
  }
}

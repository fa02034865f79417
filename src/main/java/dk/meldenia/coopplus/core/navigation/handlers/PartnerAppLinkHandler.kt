/*
 * Resolves the partner list link to the partnerList() destination, whether it comes from a URI or
 * an in-app action, and starts a forced partner refresh in the background on each match. Other
 * links return null, and shortcuts fall to the LinkResolver default.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.partners.data.PartnerRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PartnerAppLinkHandler(private val directionsProvider: AppDirections, private val partnerRepository: PartnerRepository): LinkResolver {

  override fun resolveUri(uri: Uri): NavDirections? = when (uri.toAppLinkImpl()) {
    AppLinkImpl.PARTNER_LIST -> partnersDestination()
    else -> null
  }

  override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? = when (inAppAction.toAppLinkImpl()) {
    AppLinkImpl.PARTNER_LIST -> partnersDestination()
    else-> null
  }

  private fun partnersDestination(): NavDirections {
    // The refresh is not awaited: it runs on the io scheduler, errors are only logged, and the
    // Disposable is dropped. The destination below is returned straight away.
    partnerRepository.refresh(true)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = { e -> Timber.e(e, "Partners forced sync failed") }
      )
    return directionsProvider.partnerList()
  }

  override fun resolveShortcut(action: String): NavDirections? = super.resolveShortcut(action)

}

/*
 * Shows the details of a local offer. onCreate injects dependencies, then builds the binding for
 * the shared offer details layout. The binding gets a view model from the injected provider, which
 * is handed the offer id read from the launching intent. The companion object offers two ways to
 * open the screen, an Intent and a navigation target, and both store the id under the same extra
 * key.
 */
package dk.meldenia.coopplus.offer.details

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.databinding.OfferFavouriteDetailsScreenBinding
import dk.meldenia.coopplus.offer.data.model.LocalOffer
import javax.inject.Inject
import javax.inject.Provider

class LocalOfferDetailsActivity : BaseViewModelActivity<LocalOfferDetailsViewModel, OfferFavouriteDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<LocalOfferDetailsViewModel>

    private var favoriteStatusAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because viewModelProvider is lateinit and is read inside the
        // binding setup lambda below.
        AndroidInjection.inject(this)
        setupBindingCtor(R.layout.offer_favourite_details_screen) {
            viewModelProvider.get().apply {
                // getStringExtra returns null when the extra is absent, so the view model receives
                // null in that case.
                setLocalOfferId(
                    intent.getStringExtra(
                        KEY_EXTRAS_LOCAL_OFFER_ID
                    )
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    override val requestDarkStatusBarText  = true

    override fun onPause() {
        if (favoriteStatusAnimator?.isRunning == true) {
            favoriteStatusAnimator?.cancel()
        }
        super.onPause()
    }

    companion object {
        private const val KEY_EXTRAS_LOCAL_OFFER_ID = "local_offer_id"

        /**
         * The Intent carries only the offer's id, so the details screen works from that id alone.
         */
        fun buildIntent(activity: Activity, offer: LocalOffer) =
            Intent(activity, LocalOfferDetailsActivity::class.java).apply {
                putExtra(KEY_EXTRAS_LOCAL_OFFER_ID, offer.id)
            }
        /**
         * Writes the id under the same key as buildIntent, so onCreate finds it whichever way the
         * screen was opened.
         */
        fun navTarget(offerId: String) =
            SimpleNavTarget(
                LocalOfferDetailsActivity::class.java,
                extras = Bundle().also {
                    it.putString(KEY_EXTRAS_LOCAL_OFFER_ID, offerId)
                }
            )
    }
}

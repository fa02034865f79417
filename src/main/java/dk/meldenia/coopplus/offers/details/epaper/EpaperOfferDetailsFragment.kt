/*
 * Hosts a paged-publication viewer as a child fragment and passes its page-change, hotspot tap,
 * hotspot long-tap and load-complete events to listeners built by the view model, which is filled
 * from the navigation arguments during attach. The enter transition is postponed when the view is
 * created and resumed only once showLeafletOffer has found or added the viewer. addHotspotToList
 * returns a Completable that shows a confirmation snackbar when subscribed. The snackbar's cancel
 * action asks the view model to remove the hotspot and shows a cancelled snackbar. Cancelling or
 * any dismissal completes the stream, and doFinally then dismisses the snackbar. currentSnackbar
 * keeps the last snackbar created, so a new confirmation can dismiss the one before it.
 */
package dk.meldenia.coopplus.offers.details.epaper

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.EpaperBinding
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class EpaperOfferDetailsFragment :
    BaseViewModelFragment<EpaperOfferViewModel, EpaperBinding>(),
    EpaperOfferView {

    /**
     * Supplies the view model instance that the initViewModel block in onAttach fills with the
     * navigation arguments.
     */
    @Inject
    lateinit var viewModelProvider: Provider<EpaperOfferViewModel>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private var publicationFragment: PagedPublicationFragment? = null
    private var currentSnackbar: Snackbar? = null

    override fun onAttach(context: Context) {
        // Injection runs before initViewModel so viewModelProvider is already set when the block
        // uses it.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.offer_epaper_details_screen, BindingIds.viewModel) {
            // The arguments are read through EpaperOfferDetailsFragmentArgs.fromBundle, and
            // catalogueId becomes the view model's offerId.
            val args by navArgs<EpaperOfferDetailsFragmentArgs>()
            viewModelProvider.get().apply {
                catalogue = args.catalogue
                offerId = args.catalogueId
                currentPage = args.cataloguePage
                shouldTrack = args.isForCurrentWeek
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The matching startPostponedEnterTransition call is at the end of showLeafletOffer, so
        // the screen animates in only after the viewer is in place.
        postponeEnterTransition()
    }

    private fun createSnackbar(textRes: Int, iconRes: Int, backgroundColorRes: Int): Snackbar {
        val snackbar = Snackbar.make(binding.root, textRes, Snackbar.LENGTH_LONG)
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The !! throws if the snackbar view has no snackbar_text child; centring it vertically
        // lines the text up with the icon set on the next line.
        val textView: TextView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        textView.gravity = Gravity.CENTER_VERTICAL
        // The icon goes on the left side only; each 0 means no drawable on that side.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorRes))

        return snackbar
    }

    private fun showCancelledSnackbar() {
        currentSnackbar = createSnackbar(R.string.offers_printed_popup_cancelled, R.drawable.ic_close_white, R.color.coop_red)
        currentSnackbar?.show()
    }

    override fun showLeafletOffer(catalogId: String) {
        // Looking up by tag reuses a viewer that the child fragment manager already holds, so
        // repeated calls don't add a second one. Only a newly created viewer starts at
        // viewModel.currentPage.
        publicationFragment = childFragmentManager.findFragmentByTag("publication-fragment") as? PagedPublicationFragment
        if (publicationFragment == null) {
            val catalog = CatalogConfiguration(catalogId)
            publicationFragment = PagedPublicationFragment.newInstance(catalog, viewModel.currentPage)

            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, publicationFragment!!, "publication-fragment")
                .commit()
        }

        // Listeners are set on every call, including when an existing viewer was found, so its
        // events go to the current view model.
        publicationFragment?.setOnPageChangeListener(viewModel.createPageChangeListener())
        publicationFragment?.setOnHotspotTapListener(viewModel.createHotspotListener())
        publicationFragment?.setOnHotspotLongTapListener(viewModel.createSelectionListener())
        publicationFragment?.setOnLoadCompleteListener(viewModel.createLoadFinishedListener())
        startPostponedEnterTransition()
    }

    /**
     * Null when no publication fragment exists or the value is not a CatalogConfiguration.
     */
    override val publicationController get() = publicationFragment?.getPublicationConfiguration() as? CatalogConfiguration

    // Shows a confirmation snackbar with a cancel action; completes when it is cancelled or dismissed.
    override fun addHotspotToList(
        hotspot: PagedPublicationHotspot,
        shoppingListItem: ShoppingListItem
    ): Completable {
        // Dismissing the previous snackbar fires its SnackbarDismissCallback, which completes any
        // earlier addHotspotToList Completable before the new one is created.
        currentSnackbar?.dismiss()

        currentSnackbar =
            createSnackbar(R.string.offers_printed_popup_confirmed, R.drawable.ic_check_white, R.color.coop_apple)
        // Nothing is shown until the Completable is subscribed. doFinally dismisses the snackbar
        // on completion, error or disposal.
        return Completable.create(SubscribeSnackbarCompletable(this, currentSnackbar!!, hotspot, shoppingListItem))
            .doOnSubscribe(SnackbarShowConsumer(currentSnackbar!!))
            .doFinally(SnackbarDismissAction(currentSnackbar!!))
    }

    private class SubscribeSnackbarCompletable(
        private val fragment: EpaperOfferDetailsFragment,
        private val snackbar: Snackbar,
        private val hotspot: PagedPublicationHotspot,
        private val item: ShoppingListItem
    ) :
        CompletableOnSubscribe {
        override fun subscribe(e: CompletableEmitter) {
            // The cancel action and the dismiss callback complete the same emitter. A cancel tap
            // also dismisses the snackbar, and the emitter ignores that second onComplete.
            snackbar.setAction(R.string.button_cancel, CancelClickListener(e))
            snackbar.addCallback(SnackbarDismissCallback(e))
        }

        inner class CancelClickListener(val emitter: CompletableEmitter) : View.OnClickListener {
            override fun onClick(view: View) {
                // Undoes the addition and replaces currentSnackbar with the red cancelled
                // snackbar.
                fragment.viewModel.removeHotspot(hotspot, item)
                fragment.showCancelledSnackbar()
                emitter.onComplete()
            }
        }
    }

    private class SnackbarDismissCallback(private val emitter: CompletableEmitter) :
        BaseTransientBottomBar.BaseCallback<Snackbar>() {
        /**
         * Runs for every dismissal event (timeout, swipe, action tap or replacement), because
         * event is not checked.
         */
        override fun onDismissed(snackbar: Snackbar, event: Int) {
            emitter.onComplete()
        }
    }

    private class SnackbarShowConsumer(val snackbar: Snackbar) :
        Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            snackbar.show()
        }
    }

    private class SnackbarDismissAction(val snackbar: Snackbar) :
        Action {
        override fun run() {
            snackbar.dismiss()
        }
    }
}

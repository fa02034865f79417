/*
 * Shows a paged offer catalogue in a full-screen activity and carries out the commands its view
 * model sends. Callers build the launch bundle with the companion helpers. onCreate copies those
 * extras into the view model, and from then on the view model drives the screen through the
 * Commands callbacks: attaching the publication fragment, navigating, scheduling hints and showing
 * add-to-list snackbars. The currentSnackbar field and the isHintVisible flag are shared across
 * those callbacks, so a new confirmation dismisses the previous snackbar and a hint request is
 * refused while another is pending or visible.
 */
package dk.meldenia.coopplus.offers.overview.epaperoffers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.navigate
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.core.ui.hintview.HintView
import dk.meldenia.coopplus.core.ui.hintview.HintViewOverlay
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferEpaperDetailsScreenBinding
import dk.meldenia.coopplus.offers.overview.epaperoffers.chooser.EpaperOfferChooserFragment
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Serves as the view model's Commands receiver and as the injector host for the fragments it
 * contains.
 */
class EpaperOfferDetailsActivity : BaseViewModelActivity<EpaperOfferDetailsViewModel, OfferEpaperDetailsScreenBinding>(),
        HasAndroidInjector,
        EpaperOfferDetailsViewModel.Commands {

    /**
     * get() is called only inside the setupViewModel factory lambda in onCreate, after injection
     * has filled this field.
     */
    @Inject lateinit var viewModelProvider: Provider<EpaperOfferDetailsViewModel>
    /**
     * Set in initiateMagazine from the tagged fragment or a newly added one; until then it is null
     * and getCatalogConfiguration returns null.
     */
    private var publicationFragment: PagedPublicationFragment? = null
    /**
     * Becomes true as soon as showHint schedules a hint. It stays true until the overlay reports
     * no visible hints, or until the scheduled target view turns out to be missing.
     */
    private var isHintVisible = false
    /**
     * The most recent snackbar this activity built; makePopup dismisses it before showing a new
     * confirmation.
     */
    private var currentSnackbar:Snackbar? = null

    /**
     * These keys are shared by the bundle builders and onCreate, so each value must be read back
     * under the same key it was stored with.
     */
    companion object {
        private const val TAG_PUBLICATION_FRAGMENT = "publication-fragment"
        private const val ARG_CATALOG_ID = "arg.catalog_id"
        private const val ARG_CATALOG_IS_CURRENT_WEEK = "arg.catalog.is_current_week"
        private const val ARG_CATALOG_PAGE = "arg.catalog_page"
        private const val ARG_CHAIN = "arg.chain"

        /**
         * Opens a given page of a catalog. No current-week flag is stored, so onCreate falls back
         * to true for it.
         */
        fun createBundle(catalogId: String, page: Int, catalogue: OfferCatalogue): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_CATALOG_ID, catalogId)
            bundle.putInt(ARG_CATALOG_PAGE, page)
            bundle.putSerializable(ARG_CHAIN, catalogue)
            return bundle
        }

        fun createNavTarget(catalogId: String, page: Int, catalogue: OfferCatalogue): NavTarget {
            return SimpleNavTarget(
                    EpaperOfferDetailsActivity::class.java,
                    bundle = createBundle(catalogId, page, catalogue)
            )
        }

        /**
         * Opens a catalogue without a catalog id or page, so onCreate passes page 0 to the view
         * model.
         */
        fun createNavTarget(catalogue: OfferCatalogue, isCurrentWeek: Boolean): NavTarget {
            return SimpleNavTarget(
                    EpaperOfferDetailsActivity::class.java,
                    bundle = createBundle(catalogue, isCurrentWeek)
            )
        }

        fun createBundle(catalogue: OfferCatalogue, isCurrentWeek: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARG_CHAIN, catalogue)
            bundle.putSerializable(ARG_CATALOG_IS_CURRENT_WEEK, isCurrentWeek)
            return bundle
        }


    }

    /**
     * Replaces the tracked snackbar with a red cancelled snackbar. It is reached only from the
     * Cancel action of a confirmation built in makePopup.
     */
    private fun makeCancelledPopup(){
        currentSnackbar = getCustomizedSnackbar(
                R.string.offers_printed_popup_cancelled,
                R.drawable.ic_close_rounded_white,
                R.color.coop_red
        )
        currentSnackbar?.show()
    }

    /**
     * Builds a long-duration snackbar on the binding root but does not show it; callers decide
     * when to show it and supply the icon and background.
     */
    private fun getCustomizedSnackbar( @StringRes text: Int,
                                        @DrawableRes textDrawable: Int,
                                        @ColorRes backgroundColor: Int): Snackbar {
        val snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.white))

        // Reaches into the snackbar's own layout through the Material id to style its message
        // view.
        val textView: TextView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.keyline_8)
        // Puts the drawable to the left of the text, vertically centred and spaced by the keyline
        // dimension.
        textView.setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
        return snackbar
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
    /**
     * Yields null when the fragment is not attached yet or when the value is not a
     * CatalogConfiguration.
     */
    override fun getCatalogConfiguration(): CatalogConfiguration? = publicationFragment?.a0() as? CatalogConfiguration

    /**
     * Looks up the fragment by tag first, so a fragment the system restored after recreation is
     * reused instead of a second one being added over it.
     */
    override fun initiateMagazine(catalogId: String) {
        publicationFragment = supportFragmentManager.findFragmentByTag(TAG_PUBLICATION_FRAGMENT) as? PagedPublicationFragment
        if (publicationFragment == null) {
            publicationFragment = PagedPublicationFragment.newInstance(
                    CatalogConfiguration(catalogId),
                    viewModel.startPage()
            )
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, publicationFragment!!, TAG_PUBLICATION_FRAGMENT)
                    .commit()
        }
        publicationFragment?.a(viewModel.showThumbnails())
        publicationFragment?.a(viewModel.showHotspots())
        publicationFragment?.a(viewModel.showZoom())
        publicationFragment?.a(viewModel.showPageControls())
        // Slide-up enter animation, paired with the slide-down exit set in onBackPressed.
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setupViewModel, because the factory lambda reads viewModelProvider.
        AndroidInjection.inject(this)
        setupViewModel(R.layout.offer_epaper_details_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // If the intent has no extras, none of the setters is called.
                intent.extras?.let { bundle ->
                    setCatalogId(bundle.getString(ARG_CATALOG_ID, ""))
                    setCurrentWeek(bundle.getBoolean(ARG_CATALOG_IS_CURRENT_WEEK, true))
                    setCatalogPage(bundle.getInt(ARG_CATALOG_PAGE, 0))
                    // The catalogue extra is required: the non-null cast throws when it is absent.
                    setCatalogue(bundle.getSerializable(ARG_CHAIN) as OfferCatalogue)
                }
            }
        }
        super.onCreate(savedInstanceState)
        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
        binding.hintViewOverlay.setOnHintViewDismissedListener(object : HintViewOverlay.OnHintViewDismissedListener {
            override fun onHintViewDismissed(view: HintView) {
                // Clears the flag only once the last visible hint is dismissed, so showHint can
                // accept a new one.
                isHintVisible = binding.hintViewOverlay.visibleHintsCount != 0
            }
        })
    }

    override fun navigateTo(target: NavTarget) {
        // The chooser is the only target opened with both trailing flags set; every other target
        // is opened with addToBackStack false.
        if (target is SimpleNavTarget && target.targetClass == EpaperOfferChooserFragment::class.java) {
            navigate(this, target, R.id.fragment_container, true, true)
            return
        }
        navigate(this, target, R.id.fragment_container, addToBackStack = false)
    }

    /**
     * Returns false and schedules nothing while a hint is visible or pending. Because the flag is
     * set at once, a second call inside the 150 ms delay is refused as well.
     */
    override fun showHint(@IdRes targetViewId: Int, hintBuilder: Hint.Builder): Boolean {
        if (isHintVisible) {
            Timber.e("Hint already visible. Skipping: %s", hintBuilder.build(binding.root))
            return false
        }
        // The timer runs on the main thread, so the view lookup and the overlay call happen on the
        // UI thread.
        disposeOnDestroy(
                Observable.timer(150, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            // If the target view is gone when the timer fires, nothing is shown
                            // and the flag is cleared.
                            val targetView = findViewById<View>(targetViewId)
                            if (targetView == null) isHintVisible = false
                            else binding.hintViewOverlay.show(hintBuilder.build(targetView))
                        }
        )
        isHintVisible = true
        return true
    }

    /**
     * The returned Completable is cold: the snackbar is shown only on subscription. It completes
     * on Cancel, after the view model is told and the cancelled snackbar appears, or when the
     * snackbar is dismissed for any other reason, such as timing out.
     */
    override fun makePopup(hotspot: PagedPublicationHotspot, shoppingListItem: ShoppingListItem): Completable {
        // Without this dismissal the previous confirmation and its Cancel action could stay
        // reachable.
        currentSnackbar?.dismiss()
        val snackbar = getCustomizedSnackbar(
                R.string.offers_printed_popup_confirmed,
                R.drawable.ic_check_white,
                R.color.coop_apple
        )
        currentSnackbar = snackbar

        return Completable.create { emitter ->
            snackbar.setAction(R.string.button_cancel) {
                viewModel.onCancelClicked(hotspot, shoppingListItem)
                makeCancelledPopup()
                // Dismissing the snackbar later also triggers onDismissed; the emitter ignores
                // that second completion.
                emitter.onComplete()
            }
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    emitter.onComplete()
                }
            })

        }.doOnSubscribe { snackbar.show() }
                .doOnDispose {
                    // Disposing hides the snackbar; the onDismissed callback then fires, but the
                    // emitter drops events after disposal.
                    snackbar.dismiss()
                }

    }
}

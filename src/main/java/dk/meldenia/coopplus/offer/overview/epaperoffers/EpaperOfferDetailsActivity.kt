/*
 * An Android screen that shows a paged catalogue publication and reacts to the user through
 * snackbars and hints. navTarget packs the catalogue id, page and chain into launch extras.
 * onCreate passes those extras to a freshly provided view model, then creates or reuses a
 * PagedPublicationFragment and routes its page, hotspot and load events to the view model. The
 * view model calls back through the Commands methods below (hints, navigation, popups, catalogue
 * lookup). Those calls share the isHintVisible flag and the current snackbar.
 */
package dk.meldenia.coopplus.offer.overview.epaperoffers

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
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.OfferEpaperDetailsScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.navigation.NavigationHelper
import dk.meldenia.coopplus.offer.overview.epaperoffers.fragment.EpaperOfferFragment
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.storefinder.data.model.OfferCatalogue
import dk.meldenia.coopplus.utils.views.hintview.Hint
import dk.meldenia.coopplus.utils.views.hintview.HintView
import dk.meldenia.coopplus.utils.views.hintview.HintViewOverlay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class EpaperOfferDetailsActivity : BaseViewModelActivity<EpaperOfferDetailsViewModel, OfferEpaperDetailsScreenBinding>(), HasSupportFragmentInjector, EpaperOfferDetailsViewModel.Commands {

    companion object {

        private const val KEY_CATALOG_ID = "arg.catalog_id"
        private const val KEY_CATALOG_PAGE = "arg.catalog_page"
        private const val KEY_CHAIN = "arg.chain"

        private const val FRAGMENT_TAG = "publication-fragment"

        /**
         * The bundle keys must match the ones read in onCreate; only the extras bundle is set, and
         * the other target arguments are passed as null.
         */
        fun navTarget(catalogId: String, catalogPage: Int, catalogue: OfferCatalogue) : NavTarget {
            val bundle = Bundle()
            bundle.putString(KEY_CATALOG_ID, catalogId)
            bundle.putInt(KEY_CATALOG_PAGE, catalogPage)
            bundle.putSerializable(KEY_CHAIN, catalogue)
            return ActivityNavTarget(EpaperOfferDetailsActivity::class.java, null, null,bundle, null)
        }

    }

    @Inject lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var viewModelProvider: Provider<EpaperOfferDetailsViewModel>

    /**
     * Kept so getCatalogConfiguration can read the publication's source; it stays null until
     * onCreate assigns it.
     */
    private var publicationFragment: PagedPublicationFragment? = null

    /**
     * Lets only one hint be pending or shown at a time. showHint sets it to true when it schedules
     * a hint, and it is recomputed from the overlay's visible hint count afterwards.
     */
    private var isHintVisible : Boolean = false

    /**
     * Holds the most recent snackbar so a new popup can dismiss the one before it.
     */
    private var snackbar : Snackbar? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before setupBinding, because the binding block already uses
        // viewModelProvider.
        AndroidInjection.inject(this)
        setupBinding(R.layout.offer_epaper_details_screen) {
            viewModelProvider.get().apply {
                // With no extras, none of the setters run. A missing id or page falls back to ""
                // or 0, but a missing chain makes the non-null cast throw, so launches should go
                // through navTarget.
                intent.extras?.run {
                    setCatalogId(getString(KEY_CATALOG_ID, ""))
                    setCatalogPage(getInt(KEY_CATALOG_PAGE, 0))
                    setChain(getSerializable(KEY_CHAIN) as OfferCatalogue)
                }
            }
        }

        super.onCreate(savedInstanceState)

        // After recreation the fragment manager may already hold the publication under this tag;
        // reusing it keeps a second copy out of the container.
        publicationFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PagedPublicationFragment
        if (publicationFragment == null) {
            publicationFragment = PagedPublicationFragment.newInstance(CatalogConfiguration(viewModel.getCatalog()), viewModel.getInitialPage())
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, publicationFragment!!, FRAGMENT_TAG)
                    .commit()
        }

        // Listeners are attached on every onCreate, whether the fragment is new or found, so the
        // current view model gets the events.
        publicationFragment?.run {
            setOnPageChangedListener(viewModel.pageChangedListener)
            setOnHotspotClickListener(viewModel.hotspotClickListener)
            setOnPageLoadedListener(viewModel.pageLoadedListener)
        }

        binding.toolbar.setOnClose {
            onBackPressed()
        }
        // When a hint is dismissed, the flag stays true only while other hints are still visible.
        binding.hintOverlay.setOnHintViewDismissedListener(object : HintViewOverlay.OnHintViewDismissedListener {
            override fun onHintViewDismissed(view: HintView) {
                isHintVisible = binding.hintOverlay.visibleHintsCount != 0
            }
        })

        // Entry slide-up, paired with the slide-down exit in onBackPressed.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
    }

    /**
     * Returns false without showing anything if a hint is already pending or visible. Otherwise it
     * looks up the target view after 150 ms on the main thread and returns true at once.
     */
    override fun showHint(@IdRes targetViewId: Int, hintBuilder: Hint.Builder) : Boolean {
        if (isHintVisible) {
            Timber.d("Hint already visible. Skipping: %s", hintBuilder.build(binding.root))
            return false
        } else {
            addDisposable(Observable.timer(150, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        // If the target view is missing, no hint is shown and the flag is
                        // recomputed. With 0 visible hints it drops back to false, so later hints
                        // are allowed again.
                        val view = findViewById<View>(targetViewId)
                        view
                                ?.also {
                                    binding.hintOverlay.show(hintBuilder.build(it))
                                }
                                ?: run {
                                    isHintVisible = binding.hintOverlay.visibleHintsCount != 0
                                }
                    })
            // Set before the timer fires so that a second call arriving during the 150 ms, for
            // example 10 ms later, is rejected.
            isHintVisible = true
            return true
        }
    }

    override fun navigateTo(target: NavTarget) {
        // Targets for EpaperOfferFragment use the navigate overload with two extra true flags;
        // every other target passes false.
        if (target is ActivityNavTarget && target.activityClass == EpaperOfferFragment::class.java) {
            NavigationHelper.navigate(this, target, R.id.fragment_container, true, true)
        } else {
            NavigationHelper.navigate(this, target, R.id.fragment_container, false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingFragmentInjector
    }

    /**
     * Dismisses any earlier popup and prepares a green confirmation snackbar. The snackbar is
     * shown only when the Completable is subscribed, and disposing the subscription dismisses it.
     */
    override fun makePopup(hotspot: PagedPublicationHotspot, shoppingListItem: ShoppingListItem): Completable {
        snackbar?.dismiss()
        val currentSnackbar = getCustomizedSnackbar(R.string.offers_printed_popup_confirmed, R.drawable.ic_check_white, R.color.coop_green)
        snackbar = currentSnackbar

        // The Completable completes when Cancel is tapped or when the snackbar is dismissed. If
        // both happen, the emitter ignores the second onComplete.
        return Completable.create { e ->
            currentSnackbar.apply {
                setAction(R.string.button_cancel) {
                    // Cancel first tells the view model, then swaps in the red cancelled snackbar,
                    // then completes.
                    viewModel.onPopupCancelled(hotspot, shoppingListItem)
                    makeCancelledPopup()
                    e.onComplete()
                }
                addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        e.onComplete()
                    }
                })
            }

        }.doOnSubscribe {
            currentSnackbar.show()
        }.doOnDispose {
            currentSnackbar.dismiss()
        }
    }

    /**
     * Returns null when there is no fragment or when its source is not a CatalogConfiguration.
     */
    override fun getCatalogConfiguration(): CatalogConfiguration? {
        return publicationFragment?.getCatalogSource() as? CatalogConfiguration
    }

    private fun makeCancelledPopup() {
        // Replacing the field means a later makePopup dismisses this red snackbar as well.
        snackbar = getCustomizedSnackbar(R.string.offers_printed_popup_cancelled, R.drawable.ic_close, R.color.coop_red)
        snackbar?.show()
    }

    /**
     * Builds a long-duration snackbar with white text, an icon to the left of the vertically
     * centred text, and the given background colour.
     */
    private fun getCustomizedSnackbar(@StringRes text: Int, @DrawableRes textDrawable: Int, @ColorRes backgroundColor: Int): Snackbar {
        return Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .also { snackbar ->
                    (snackbar.view.findViewById<View>(R.id.snackbar_text)).apply {
                        // This cast assumes the Material snackbar_text view is a TextView.
                        this as TextView
                        gravity = Gravity.CENTER_VERTICAL
                        compoundDrawablePadding = this@EpaperOfferDetailsActivity.resources.getDimensionPixelOffset(R.dimen.keyline_1_minus_8dp)
                        setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0)
                    }
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
                }
    }
}

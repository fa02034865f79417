/*
 * Hosts the all-benefits screen, either inside a flow or standalone, as set by the isStandalone
 * navigation argument. On attach it injects its dependencies and registers a factory that builds
 * the view model and hands it the flag. The flag also selects dark status bar text and removes the
 * tracking page in standalone mode. Page view tracking retries until the view model exists and is
 * ACTIVE, and then lets the view model decide whether the view counts as tracked.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.AbstractBenefitsBinding
import dk.meldenia.coopplus.prime.overview.RetryDelayFunction
import io.brivafen.mvvm.ViewModelLifecycle.ViewModelState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

class PrimeAllBenefitsFragment : BaseViewModelFragment<PrimeAllBenefitsViewModel, AbstractBenefitsBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PrimeAllBenefitsViewModel>

    private val args by navArgs<PrimeAllBenefitsFragmentArgs>()
    private val isStandalone get() = args.isStandalone

    override fun onAttach(context: Context) {
        // Injection must come first because the view model factory below reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_all_benefits_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                setStandalone(this@PrimeAllBenefitsFragment.isStandalone)
            }
        }
        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() = isStandalone
    override val trackingPage: TrackingPage? get() = if (isStandalone) null else TrackingScreens.primeAllBenefits

    override fun trackPageView() {
        // Retried until the view model has been created and activated
        Completable.fromAction {
            if (!viewModelEnabled) throw IllegalStateException("ViewModel should be initialized")
            if (viewModel.state != ViewModelState.ACTIVE) throw IllegalStateException("ViewModel should be ACTIVE")
        }
            .retryWhen(RetryDelayFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pageViewTracked = viewModel.updateCanContinue(pageViewTracked) },
                ErrorLogger
            ).disposeOnDestroyView()
    }

    /**
     * Logs a fixed message and drops the throwable itself.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.e("Error tracking with delay")
        }
    }

    companion object {
        /**
         * Sets the bundle that navArgs reads; without it, PrimeAllBenefitsFragmentArgs.fromBundle
         * would throw for the missing key.
         */
        fun newInstance() = PrimeAllBenefitsFragment().apply {
            arguments = PrimeAllBenefitsFragmentArgs(false).toBundle()
        }
    }
}

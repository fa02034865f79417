/*
 * Hosts the Prime account tab and reports a page view only once its view model exists and is
 * active. The readiness check runs inside a Completable that throws while the view model is not
 * ready, and RetryDelayFunction drives the retries. On success the tracking flag is updated on the
 * main thread.
 */
package dk.meldenia.coopplus.prime.overview

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.PrimeAccountOverviewBinding
import io.brivafen.mvvm.ViewModelLifecycle
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class PrimeAccountFragment : BaseViewModelFragment<PrimeAccountViewModel, PrimeAccountOverviewBinding>() {

    companion object {
        fun newInstance() = PrimeAccountFragment()
    }

    @Inject lateinit var viewModelProvider: Provider<PrimeAccountViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_account_screen, BindingVariables.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() = TrackingScreens.primeMyAccount

    override fun trackPageView() {
        val disposable = Completable.fromAction {
            // Either exception makes the Completable fail. That hands the error to retryWhen,
            // which can resubscribe and run this check again.
            if (!viewModelEnabled) throw IllegalStateException("ViewModel should be initialized")
            if (viewModel.state != ViewModelLifecycle.ViewModelState.ACTIVE) throw IllegalStateException("ViewModel should be ACTIVE")
        }
            .retryWhen(RetryDelayFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pageViewTracked = viewModel.applyTrackingState(pageViewTracked) },
                { Timber.e("Error tracking with delay") })

        // Ties any pending retries to the view's lifetime, so they stop when the view is
        // destroyed.
        disposeOnDestroyView(disposable)
    }
}

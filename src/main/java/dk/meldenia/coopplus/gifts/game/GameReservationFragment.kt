/*
 * Fragment for the game reservation screen. It binds a GameViewModel taken from an injected
 * provider and reports the web-wrapper game tracking page.
 */
package dk.meldenia.coopplus.gifts.game

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.GiftScreenTracking
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.GameViewBinding
import javax.inject.Inject
import javax.inject.Provider

class GameReservationFragment : BaseViewModelFragment<GameViewModel, GameViewBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<GameViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first because the bound reference viewModelProvider::get reads the
        // lateinit field at once and would throw if the field were unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.game_reservation_screen, GiftBindingVariables.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
    override val trackingPage: TrackingPage get() = GiftScreenTracking.webWrapperGame
}

/*
 * Exposes a close action whose getter builds a new lambda on every read; the lambda asks
 * GiftsNavigationViewModel to pop the back stack.
 */
package dk.meldenia.coopplus.gifts.overview

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import io.brivafen.mvvm.BaseViewModel

class GiftsOverviewViewModel(private val navigator: GiftsNavigationViewModel) : BaseViewModel<OverlayCommands>() {
    val createCloseAction: () -> Unit
        get() = { navigator.shouldPopBackStack() }
}

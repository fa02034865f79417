package dk.meldenia.coopplus.core.arch.viewmodel

import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel

/**
 * A view model with no state of its own, under the name its screens use.
 */
typealias DefaultViewModel = ScreenViewModel

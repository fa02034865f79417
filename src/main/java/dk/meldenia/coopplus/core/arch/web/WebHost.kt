package dk.meldenia.coopplus.core.arch.web

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands

/**
 * Defines an activity or fragment that is capable of handling web view events.
 */
interface WebHost : BaseWebViewModel.WebViewControl, OverlayCommands
